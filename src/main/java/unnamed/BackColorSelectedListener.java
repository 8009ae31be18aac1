/*
 * Receives the colour picker's choice and sets it as the background colour of the edit screen's
 * text view, reached through the dialog's outer activity.
 */
package unnamed;

import com.flask.colorpicker.OnColorSelectedListener;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;

/**
 * Shows the picked colour behind the text.
 */
public class BackColorSelectedListener implements OnColorSelectedListener {
    public final ImageEditActivity.TextDailog dialog;

    public BackColorSelectedListener(ImageEditActivity.TextDailog dialog) {
        this.dialog = dialog;
    }

    public void onColorSelected(int color) {
        dialog.outerActivity.TV_text.setBackgroundColor(color);
    }
}
