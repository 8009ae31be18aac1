/*
 * Shows a full-screen start screen that loads an interstitial ad, asks for storage access and
 * fills a grid with a list of apps kept as JSON in a PreferenceStore. loadSplashData decides from
 * a stored fetch time whether to reuse that cached JSON or start a JsonFetchTask thread, and
 * populateAppList parses the cache into three static lists read by the grid adapter. The start
 * button opens MainActivity, and back opens Back_Activity. Both loaders need prefs and appGrid set
 * first, so onCreate assigns them before loading.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;

import unnamed.AdLoadListener;
import unnamed.AdRequest;
import unnamed.AppGridAdapter;
import unnamed.AutoSlideTask;
import unnamed.GridItemClickListener;
import unnamed.InterstitialAdLoader;
import unnamed.JsonFetchTask;
import unnamed.PreferenceStore;
import unnamed.UiUpdateTask;

public class Starting_Activity extends AppCompatActivity implements View.OnClickListener {
    public ImageView startButton;
    public GridView appGrid;
    public InterstitialAdLoader interstitialAd;

    public static ArrayList<String> iconUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();

    public PreferenceStore prefs;
    public int hoursSinceFetch = 0;
    public long elapsedMillis = 0;

    /**
     * Static accessors give code that holds a Starting_Activity reach to its prefs, its reload and
     * its ad loader.
     */
    public static PreferenceStore getPrefs(Starting_Activity activity) {
        return activity.prefs;
    }

    public static void refreshSplashData(Starting_Activity activity) {
        activity.loadSplashData();
    }

    /**
     * Each call builds a fresh AdRequest and loads it on the ad loader's delegate, reusing the
     * loader made in onCreate.
     */
    public static void requestNewInterstitial(Starting_Activity activity) {
        InterstitialAdLoader adLoader = activity.interstitialAd;
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.delegate.loadAd(adRequest.requestData);
    }

    @Override
    public void onBackPressed() {

        // Finishing after Back_Activity starts keeps this screen off the back stack, so back from
        // there does not return here.
        ExitHelper.prepareExit();
        startActivity(new Intent(Starting_Activity.this, Back_Activity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting);

        InterstitialAdLoader adLoader = new InterstitialAdLoader(this);
        adLoader.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        adLoader.setAdListener(new AdLoadListener(this));
        this.interstitialAd = adLoader;
        // The first ad request goes out at once, so the ad may be ready by the time the start
        // button is tapped.
        interstitialAd.delegate.loadAd(new AdRequest.Builder().build().requestData);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = PreferenceStore.getInstance(this);

        if (android.os.Build.VERSION.SDK_INT >= 23
                && (PermissionChecker.checkSelfPermission(getApplicationContext(),"android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                || PermissionChecker.checkSelfPermission(getApplicationContext(),"android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED))
        {
            // Request code 10 tags the answer, and onCreate goes on loading without waiting for
            // the user to reply.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
        }

        // Instantiate the GridView using "findViewById"

        appGrid = (GridView) findViewById(R.id.gvAppList);

        // This runs after prefs and appGrid are set because both loaders read them.
        loadSplashData();



        startButton = (ImageView) findViewById(R.id.startbtn);
        startButton.setOnClickListener(this);

    }

    public final void loadSplashData() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        String saveTime = sdf.format(cal.getTime());
        String oldTimeSave = prefs.getString("time_of_get_app_splash");

        try {

            // Both times are re-parsed with the same pattern. 13.5 hours apart gives 48,600,000
            // ms, and dividing by 3,600,000 truncates that to 13.
            elapsedMillis = sdf.parse(saveTime).getTime() - sdf.parse(oldTimeSave).getTime();
            hoursSinceFetch = (int) (elapsedMillis / (1000 * 60 * 60));
        } catch (Exception e1) {
            e1.printStackTrace();
            hoursSinceFetch = 0;
        }

        // The cached list is refetched when it is 12 hours old or more and the device is online
        if (hoursSinceFetch < 0 || hoursSinceFetch >= 12) {
            if (!isNetworkAvailable()) {
                populateAppList();
            }else {
                Thread thread = new Thread(new JsonFetchTask(this));
                thread.start();
            }
        }else {
            populateAppList();
        }
    }

    public final void populateAppList() {

        String json = prefs.getString("splash1_json");
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray dataArray = new JSONObject(json).getJSONArray("data");

                // The lists are static and shared, so they are cleared first to keep repeated
                // loads from adding duplicates.
                iconUrls.clear();
                appNames.clear();
                appLinks.clear();

                for (int i = 0; i < dataArray.length(); i++) {
                    // A missing key throws and ends the loop. The lists are then left partly
                    // filled, no adapter is set, and the cached list is dropped so that the next
                    // start fetches it again.
                    JSONObject obj1 = dataArray.getJSONObject(i);
                    String appName = obj1.getString("name");
                    String link = obj1.getString("link");
                    String icon = obj1.getString("icon");

                    System.out.println("photo_url -" + appName);
                    System.out.println("photo_url -" + link);
                    System.out.println("photo_url -" + icon);

                    iconUrls.add(icon);
                    appNames.add(appName);
                    appLinks.add(link);
                }

                final AppGridAdapter adapter = new AppGridAdapter(this, appLinks, iconUrls,appNames);
                // Posting through runOnUiThread lets the adapter be attached even when this method
                // runs on a fetch thread.
                this.runOnUiThread(new UiUpdateTask(this, adapter));


                AutoSlideTask slideTask = new AutoSlideTask(this);
                // The slide task is posted on the grid with the delay that the task itself
                // carries.
                appGrid.postDelayed(slideTask,slideTask.delayMillis);


            } catch (JSONException e) {
                e.printStackTrace();
                // Clearing the cache makes the next load see no JSON and fetch again.
                prefs.putString("splash1_json", "");
            }
        }else {

            Thread thread = new Thread(new JsonFetchTask(this));
            thread.start();
        }
        appGrid.setOnItemClickListener(new GridItemClickListener(this));
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.startbtn) {

            // MainActivity starts first, and the interstitial, if already loaded, is then shown
            // over it. An unloaded ad is simply skipped.
            startActivity(new Intent(this, MainActivity.class));
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.delegate.show();
            }

        }
    }
    /**
     * The timestamp uses the same pattern that loadSplashData parses, so a change to one format
     * must be made in both.
     */
    public void saveFetchTime(){
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String saveTime = sdf.format(cal.getTime());
        prefs.putString("time_of_get_app_splash",saveTime);
    }
}
