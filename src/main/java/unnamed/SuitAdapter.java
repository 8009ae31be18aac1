/*
 * Adapter over drawable resource ids that shows each as an image. The clicked item is read back
 * through getItem by SuitItemClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;

/**
 * The suit strip: one picture per suit drawable.
 */
public class SuitAdapter extends BaseAdapter {
    public final ImageEditActivity activity;
    public final ArrayList<Integer> items;

    public SuitAdapter(ImageEditActivity activity, ArrayList<Integer> items) {
        this.activity = activity;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        // Returns the Integer resource id, which SuitItemClickListener casts back.
        return items.get(i);
    }

    public long getItemId(int i) {
        // The id is just the position, not the drawable's resource id.
        return i;
    }

    public View getView(int i, View v, ViewGroup p) {
        if (v == null) {
            // A new view is inflated only when the list has none to reuse, and strip_item's root
            // must be an ImageView for the cast below.
            v = LayoutInflater.from(activity).inflate(R.layout.strip_item, p, false);
        }
        ((ImageView) v).setImageResource(items.get(i));
        return v;
    }
}
