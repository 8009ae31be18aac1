package unnamed;

import android.content.Context;

public class PreferenceStore {
    public static PreferenceStore getInstance(Context context) { return new PreferenceStore(); }
    public String getString(String key) { return ""; }
    public void putString(String key, String value) { }
}
