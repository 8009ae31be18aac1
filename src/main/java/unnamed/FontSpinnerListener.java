/*
 * Spinner selection listener that sets the typeface of the outer activity's TV_text view to one of
 * nineteen bundled fonts. The selected position picks a fixed asset path under font/. The font is
 * loaded from the dialog's activity assets with Typeface.createFromAsset on every selection, and
 * nothing is cached. Positions outside 0 to 18, and the nothing-selected callback, leave the
 * current typeface in place.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;

public class FontSpinnerListener implements AdapterView.OnItemSelectedListener
{
    /**
     * Reached through in two ways: outerActivity.TV_text is the view that gets restyled, and
     * activity supplies the assets that hold the font files.
     */
    public final ImageEditActivity.TextDailog dialog;
    
    public FontSpinnerListener(final ImageEditActivity.TextDailog dialog) {
        this.dialog = dialog;
    }
    
    /**
     * Only the position n chooses the font, so the branch order must match the order of entries in
     * the spinner's adapter. For example, position 7 loads font/f20.otf and position 18 loads
     * font/f36.TTF.
     */
    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        if (n == 0) {
            // Asset paths must match the file names exactly, so the mixed .TTF, .ttf and .otf
            // extensions must stay as they are. A missing asset makes createFromAsset throw.
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f3.TTF"));
        }
        else if (n == 1) {
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f4.TTF"));
        }
        else if (n == 2) {
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f5.ttf"));
        }
        else if (n == 3) {
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f6.ttf"));
        }
        else if (n == 4) {
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f16.ttf"));
        }
        else if (n == 5) {
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f18.TTF"));
        }
        else if (n == 6) {
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f19.TTF"));
        }
        else if (n == 7) {
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f20.otf"));
        }
        else if (n == 8) {
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f24.TTF"));
        }
        else if (n == 9) {
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f26.TTF"));
        }
        else if (n == 10) {
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f28.TTF"));
        }
        else if (n == 11) {
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f29.TTF"));
        }
        else if (n == 12) {
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f30.ttf"));
        }
        else if (n == 13) {
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f31.TTF"));
        }
        else if (n == 14) {
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f32.ttf"));
        }
        else if (n == 15) {
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f33.ttf"));
        }
        else if (n == 16) {
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f34.TTF"));
        }
        else if (n == 17) {
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f35.ttf"));
        }
        else if (n == 18) {
            // Position 18 is the last mapped entry, so adding a font means adding another branch
            // after this one with its asset path.
            this.dialog.outerActivity.TV_text.setTypeface(Typeface.createFromAsset(this.dialog.activity.getAssets(), "font/f36.TTF"));
        }
    }
    
    /**
     * Left empty so that clearing the selection keeps whatever typeface was last applied.
     */
    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
