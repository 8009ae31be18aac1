/*
 * Changes only the style of the text's current font and keeps its family.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.RadioGroup;
import android.widget.TextView;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;

/**
 * The style buttons: normal, bold or italic, on the text's current font.
 */
public class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final ImageEditActivity.TextDailog dialog;

    public RadioCheckedListener(ImageEditActivity.TextDailog dialog) {
        this.dialog = dialog;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than bold or italic, including -1 when the group is cleared, means
        // normal.
        int style = checkedId == R.id.rb_bold ? Typeface.BOLD : checkedId == R.id.rb_italic ? Typeface.ITALIC : Typeface.NORMAL;
        TextView text = dialog.outerActivity.TV_text;
        // The current typeface is first reduced to its normal form, so going from bold to italic
        // does not keep the bold. setTypeface then fakes the style if the font has no such face.
        text.setTypeface(Typeface.create(text.getTypeface(), Typeface.NORMAL), style);
    }
}
