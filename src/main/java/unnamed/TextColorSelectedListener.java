/*
 * Stores the colour first and then shows it on the text, so the stored value and the text agree.
 */
package unnamed;

import com.flask.colorpicker.OnColorSelectedListener;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;

/**
 * Records the picked colour as the text colour (both pickers open on it) and shows it on the text.
 */
public class TextColorSelectedListener implements OnColorSelectedListener {
    public final ImageEditActivity.TextDailog dialog;

    public TextColorSelectedListener(ImageEditActivity.TextDailog dialog) {
        this.dialog = dialog;
    }

    public void onColorSelected(int color) {
        dialog.outerActivity.textColor = color;
        dialog.outerActivity.TV_text.setTextColor(color);
    }
}
