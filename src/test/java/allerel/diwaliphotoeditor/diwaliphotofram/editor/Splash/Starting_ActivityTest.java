/*
 * Checks how Starting_Activity shows the cached "more apps" list and when it refetches it, against
 * AppListServer serving stubs/applist on a free loopback port. Each test writes a cached JSON list
 * under splash1_json and its save time under time_of_get_app_splash in PreferenceStore, then
 * builds the activity. A list saved 11 hours ago is shown as it is, and one 12 hours old or
 * missing is fetched and stored again. When the device is offline or the time cannot be read, the
 * old list stays. The tests also cover grid clicks, the interstitial shown before MainActivity,
 * the back path to Back_Activity and the editor's ad reload.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;
import unnamed.AdLoadListener;
import unnamed.AppListServer;
import unnamed.InterstitialAdListener;
import unnamed.InterstitialAdLoader;
import unnamed.PreferenceStore;
import unnamed.PrivacyPolicyUrls;

@RunWith(RobolectricTestRunner.class)
public class Starting_ActivityTest {
    private HttpServer server;
    private PreferenceStore prefs;

    @Before
    public void serveSample() throws Exception {
        // Port 0 lets the server take a free port, which is read back so that the activity's list
        // URL points at it.
        server = AppListServer.start(0, "stubs/applist");
        PrivacyPolicyUrls.appListUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/apps.json";
        prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void cache(String savedTime) {
        prefs.putString("splash1_json", "{\"data\":[{\"name\":\"Old\",\"link\":\"https://example.org/old\",\"icon\":\"icons/red.png\"}]}");
        prefs.putString("time_of_get_app_splash", savedTime);
    }

    /**
     * Stored times are written in this pattern, and the fetched time is parsed with it too, so the
     * activity must store its time in this form.
     */
    private static final SimpleDateFormat TIME = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    private static String hoursAgo(int hours) {
        // The long literal keeps hours times milliseconds in long arithmetic; for example, 12
        // gives 43,200,000 ms before now.
        return TIME.format(new Date(System.currentTimeMillis() - hours * 3600_000L));
    }

    @Test
    public void freshCacheIsShownAndItemsStartAndBackOpenTheirScreens() {
        // 11 hours is under the 12 hours that make the next test refetch, so the cached one-item
        // list is shown without a fetch.
        cache(hoursAgo(11));
        Starting_Activity a = Robolectric.buildActivity(Starting_Activity.class).setup().get();
        // On start the activity asks for a permission under request code 10.
        assertEquals(10, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals(1, a.appGrid.getAdapter().getCount());
        assertEquals(Arrays.asList("Old"), Starting_Activity.appNames);

        // Clicking item 0 must open the cached link in an ACTION_VIEW intent.
        a.appGrid.performItemClick(null, 0, 0);
        Intent link = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/old", link.getDataString());

        int[] closed = {0};
        // super keeps the base listener's work, so the assertions below still see its effects
        // while the close is counted.
        a.interstitialAd.setAdListener(new AdLoadListener(a) {
            @Override
            public void onAdClosed() {
                closed[0]++;
                super.onAdClosed();
            }
        });
        // The stub loader is loaded at once and closes the ad as soon as it is shown, so the close
        // count is already 1 right after the click.
        a.startButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, closed[0]);
        assertTrue("a closed ad is replaced by a new load", a.interstitialAd.isLoaded());

        a.onBackPressed();
        assertEquals(Back_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void listTwelveHoursOldOrMissingIsFetchedStoredAndShown() throws Exception {
        // One pass uses a 12-hour-old list and one uses no time and an empty list; both must
        // fetch.
        for (String savedTime : new String[] {hoursAgo(12), null}) {
            cache(savedTime);
            if (savedTime == null) {
                prefs.putString("splash1_json", "");
            }
            Starting_Activity a = Robolectric.buildActivity(Starting_Activity.class).setup().get();
            // The fetch is awaited by polling at most 100 times 20 ms (about 2 seconds) and idling
            // the main looper each time, so its result can reach the grid.
            for (int i = 0; i < 100 && a.appGrid.getAdapter() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // stubs/applist holds six apps, the first named "Red Notes".
            assertEquals(6, a.appGrid.getAdapter().getCount());
            assertEquals("Red Notes", Starting_Activity.appNames.get(0));
            assertTrue(prefs.getString("splash1_json").contains("Teal Tasks"));
            // The stored time must fall within the last minute, which shows that this fetch
            // rewrote it.
            assertTrue(TIME.parse(prefs.getString("time_of_get_app_splash")).getTime() > System.currentTimeMillis() - 60_000);
        }
    }

    @Test
    public void offlineShowsTheStaleListAndAnUnreadableTimeCountsAsZeroHours() {
        cache(hoursAgo(12));
        ActivityController<Starting_Activity> offline = Robolectric.buildActivity(Starting_Activity.class);
        // The network is removed before setup, so onCreate already sees no connection.
        shadowOf((ConnectivityManager) offline.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The cached one-item list is shown instead of a fetch, even though it is 12 hours old.
        assertEquals(1, offline.setup().get().appGrid.getAdapter().getCount());

        cache("not a time");
        Starting_Activity a = Robolectric.buildActivity(Starting_Activity.class).setup().get();
        // An unreadable time counts as 0 hours, so the cache is treated as fresh.
        assertEquals(0, a.hoursSinceFetch);
        assertEquals(1, a.appGrid.getAdapter().getCount());
    }

    @Test
    public void editorAdCloseStartsANewLoad() {
        // The editor is built but not set up, and the loader is put in by hand, so only the
        // listener's close path is tested.
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class).get();
        editor.interstitialAd = new InterstitialAdLoader(editor);
        new InterstitialAdListener(editor).onAdClosed();
        assertTrue(editor.interstitialAd.isLoaded());
    }
}
