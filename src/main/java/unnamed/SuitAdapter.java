package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;
public class SuitAdapter extends BaseAdapter {
    public SuitAdapter(ImageEditActivity activity, ArrayList<Integer> items) { }
    public int getCount() { return 0; }
    public Object getItem(int i) { return null; }
    public long getItemId(int i) { return i; }
    public View getView(int i, View v, ViewGroup p) { return v; }
}
