package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;
public class BackgroundAdapter extends BaseAdapter {
    public BackgroundAdapter(ImageEditActivity activity, ArrayList<BackgroundItem> items) { }
    public int getCount() { return 0; }
    public Object getItem(int i) { return null; }
    public long getItemId(int i) { return i; }
    public View getView(int i, View v, ViewGroup p) { return v; }
}
