/*
 * Adapter over asset paths that decodes each picture from the assets every time its row is shown.
 * Nothing is cached, so scrolling repeats the reads.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;

/**
 * The texture strip: each item shows its picture from the assets.
 */
public class TextureAdapter extends BaseAdapter {
    public final ArrayList<String> paths;
    public final ImageEditActivity activity;

    public TextureAdapter(ArrayList<String> paths, ImageEditActivity activity) {
        this.paths = paths;
        this.activity = activity;
    }

    public int getCount() {
        return paths.size();
    }

    public Object getItem(int i) {
        return paths.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View v, ViewGroup parent) {
        // item_texture's root must be an ImageView, and a reused view is filled again below.
        ImageView item = (ImageView) (v != null ? v : activity.getLayoutInflater().inflate(R.layout.item_texture, parent, false));
        try (InputStream in = activity.getAssets().open(paths.get(i))) {
            // decodeStream returns null for data it cannot decode, which leaves the item empty.
            item.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // When the asset cannot be opened, the view is returned unchanged, so a reused view
            // keeps its earlier picture.
            e.printStackTrace();
        }
        return item;
    }
}
