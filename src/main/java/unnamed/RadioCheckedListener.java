package unnamed;

import android.widget.RadioGroup;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;

public class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public RadioCheckedListener(ImageEditActivity.TextDailog dialog) { }
    public void onCheckedChanged(RadioGroup group, int checkedId) { }
}
