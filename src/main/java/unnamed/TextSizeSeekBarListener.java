/*
 * Updates on every progress change, whether it comes from the user or from code, because fromUser
 * is ignored.
 */
package unnamed;

import android.widget.SeekBar;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;

/**
 * The size bar: the text's size in sp follows the bar's value.
 */
public class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditActivity.TextDailog dialog;

    public TextSizeSeekBarListener(ImageEditActivity.TextDailog dialog) {
        this.dialog = dialog;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The int is taken as sp, so progress 0 gives text of size zero.
        dialog.outerActivity.TV_text.setTextSize(progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
