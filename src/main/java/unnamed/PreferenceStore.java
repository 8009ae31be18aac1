/*
 * Process-wide access to one private preferences file, with missing keys returned as "".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one store of saved strings, kept in SharedPreferences.
 */
public class PreferenceStore {
    private static PreferenceStore instance;

    public final Context context;
    public final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Keyed on the application context, so the instance is rebuilt only when that context
        // differs. Because it holds that context rather than an activity, it keeps no screen
        // alive.
        if (instance == null || instance.context != app) {
            instance = new PreferenceStore(app);
        }
        return instance;
    }

    /** The saved value, or "" when the key has none. */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but the new value is visible at once to
        // getString in this process.
        prefs.edit().putString(key, value).apply();
    }
}
