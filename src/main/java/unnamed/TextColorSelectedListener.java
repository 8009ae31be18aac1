package unnamed;

import com.flask.colorpicker.OnColorSelectedListener;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;

public class TextColorSelectedListener implements OnColorSelectedListener {
    public TextColorSelectedListener(ImageEditActivity.TextDailog dialog) { }
    public void onColorSelected(int color) { }
}
