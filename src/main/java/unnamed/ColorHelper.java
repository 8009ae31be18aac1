/*
 * The colour argument is a resource id, not a colour value; ContextCompat.getColor resolves it
 * against the given context on every call.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Colours a control of the crop screen: tints its icon or colours its label.
 */
public class ColorHelper {
    public static void applyColor(Context context, int colorRes, ImageView view) {
        view.setColorFilter(ContextCompat.getColor(context, colorRes));
    }

    public static void applyColor(Context context, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
