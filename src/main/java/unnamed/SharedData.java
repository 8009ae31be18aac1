/*
 * Static fields, so a value set on one screen stays visible to the next until reassigned.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmaps and paths handed between the editor screens.
 */
public class SharedData {
    public static Bitmap inputBitmap;
    public static Bitmap finalBitmap;
    public static String folderName = "DiwaliPhotoEditor";
    public static String savedPath;
}
