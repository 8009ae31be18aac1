/*
 * Meant to run off the UI thread, since it does blocking network reads. On success it writes the
 * text and fetch time first and only then posts the refresh, so the refresh runs after both are
 * stored. Any IOException or JSONException ends the run before anything is stored.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash.Starting_Activity;

/**
 * Fetches the "more apps" list from PrivacyPolicyUrls.appListUrl on a background thread, stores it
 * under splash1_json with the fetch time, and shows it on the UI thread. A failed fetch prints its
 * trace and stops.
 */
public class JsonFetchTask implements Runnable {
    public final Starting_Activity activity;

    public JsonFetchTask(Starting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StringBuilder json = new StringBuilder();
        // Try-with-resources closes the stream whether the read succeeds or fails, and the bytes
        // are decoded as UTF-8.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new URL(PrivacyPolicyUrls.appListUrl).openStream(), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line ends, so each line gets a '\n' back, and the stored text
                // ends with one even if the reply did not.
                json.append(line).append('\n');
            }
            // A reply that is no JSON object must not replace the cached list.
            new JSONObject(json.toString());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return;
        }
        Starting_Activity.getPrefs(activity).putString("splash1_json", json.toString());
        activity.saveFetchTime();
        // Posted to the UI thread because views may only be touched there.
        activity.runOnUiThread(() -> Starting_Activity.refreshSplashData(activity));
    }
}
