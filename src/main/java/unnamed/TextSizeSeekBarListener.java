package unnamed;

import android.widget.SeekBar;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;

public class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public TextSizeSeekBarListener(ImageEditActivity.TextDailog dialog) { }
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }
    public void onStartTrackingTouch(SeekBar seekBar) { }
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
