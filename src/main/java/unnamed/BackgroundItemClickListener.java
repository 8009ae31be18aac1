package unnamed;

import android.view.View;
import android.widget.AdapterView;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;

public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    public BackgroundItemClickListener(ImageEditActivity activity) { }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { }
}
