package unnamed;

import com.flask.colorpicker.OnColorSelectedListener;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;

public class BackColorSelectedListener implements OnColorSelectedListener {
    public BackColorSelectedListener(ImageEditActivity.TextDailog dialog) { }
    public void onColorSelected(int color) { }
}
