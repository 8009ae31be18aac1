package unnamed;

import android.view.View;
import android.widget.AdapterView;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;

public class TextureItemClickListener implements AdapterView.OnItemClickListener {
    public TextureItemClickListener(ImageEditActivity.TextDailog dialog) { }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { }
}
