package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

public class ColorHelper {
    public static void applyColor(Context context, int colorRes, ImageView view) { }
    public static void applyColor(Context context, int colorRes, TextView view) { }
}
