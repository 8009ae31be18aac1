/*
 * Adapter that draws each font as a TextView row whose text is the label followed by its one-based
 * position. The row is set in that font, so the list previews every typeface.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;

/**
 * The font spinner's rows: the label and the row's number, written in the row's typeface.
 */
public class FontStyleAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<Typeface> fonts;
    public final String label;

    public FontStyleAdapter(Activity activity, ArrayList<Typeface> fonts, String label) {
        this.activity = activity;
        this.fonts = fonts;
        this.label = label;
    }

    public int getCount() {
        return fonts.size();
    }

    public Object getItem(int i) {
        return fonts.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View v, ViewGroup parent) {
        // Rows are reused when the list offers one. Either way the view is cast to TextView, so
        // item_font's root must be a TextView.
        TextView row = (TextView) (v != null ? v : activity.getLayoutInflater().inflate(R.layout.item_font, parent, false));
        // Position 0 shows label + " 1", so row numbers count from one while getItem indexes from
        // zero.
        row.setText(label + " " + (i + 1));
        row.setTypeface(fonts.get(i));
        return row;
    }
}
