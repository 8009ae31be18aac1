package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class FontStyleAdapter extends BaseAdapter {
    public FontStyleAdapter(android.app.Activity activity, ArrayList<android.graphics.Typeface> fonts, String label) { }
    public int getCount() { return 0; }
    public Object getItem(int i) { return null; }
    public long getItemId(int i) { return i; }
    public View getView(int i, View v, ViewGroup p) { return v; }
}
