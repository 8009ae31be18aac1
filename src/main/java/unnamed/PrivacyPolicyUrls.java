/*
 * Global static fields: two address settings and a bitmap slot that one screen fills and another
 * reads.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * The addresses the app opens, and the crop handed from CropActivity to FreeCropActivity.
 */
public class PrivacyPolicyUrls {
    /** Setting: the privacy policy page. */
    public static String privacyPolicyUrl = "http://127.0.0.1:8765/privacy.html";
    /** Setting: the more-apps list that the launcher fetches (stubs/ serves it on this machine). */
    public static String appListUrl = "http://127.0.0.1:8765/apps.json";
    /**
     * Null until assigned, and it keeps the bitmap alive until it is reassigned.
     */
    public static Bitmap croppedBitmap;
}
