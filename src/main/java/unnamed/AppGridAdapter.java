package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash.Starting_Activity;

public class AppGridAdapter extends BaseAdapter {
    public AppGridAdapter(Starting_Activity activity, ArrayList<String> links, ArrayList<String> icons, ArrayList<String> names) { }
    public int getCount() { return 0; }
    public Object getItem(int i) { return null; }
    public long getItemId(int i) { return i; }
    public View getView(int i, View v, ViewGroup p) { return v; }
}
