/*
 * Builds a new shader on each call from the activity's colours and the current size. A later
 * change to the size point takes effect on the next call.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;

/**
 * The text's three colour effects, each spanning the given size: a rainbow from left to right,
 * the theme's colours from top to bottom, and a glow from the centre outwards.
 */
public class TextEffect {
    public final Activity activity;
    public final Point size;

    public TextEffect(Activity activity, Point size) {
        this.activity = activity;
        this.size = size;
    }

    public Shader firstShader() {
        // Six colours are spread evenly because positions is null. CLAMP keeps red to the left of
        // 0 and magenta beyond size.x.
        return new LinearGradient(0, 0, size.x, 0,
                new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA}, null, Shader.TileMode.CLAMP);
    }

    public Shader secondShader() {
        // Runs from colorAccent at the top to colorPrimary at size.y. MIRROR then repeats it
        // reversed, so taller text shades back and forth.
        return new LinearGradient(0, 0, 0, size.y, activity.getResources().getColor(R.color.colorAccent),
                activity.getResources().getColor(R.color.colorPrimary), Shader.TileMode.MIRROR);
    }

    public Shader thirdShader() {
        // Centred at half the size, with a radius of half the larger side: 300 by 100 gives centre
        // (150,50) and radius 150. The floor of 1 avoids the exception RadialGradient throws for a
        // radius that is not positive, as with a 0 by 0 size.
        return new RadialGradient(size.x / 2f, size.y / 2f, Math.max(1, Math.max(size.x, size.y) / 2f),
                new int[]{Color.WHITE, Color.YELLOW, activity.getResources().getColor(R.color.colorPrimaryDark)}, null, Shader.TileMode.CLAMP);
    }
}
