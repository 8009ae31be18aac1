/*
 * Binds three parallel lists by index: names decides the count and links gives the item. Icons are
 * fetched on background threads and cached by url. getView marks an icon as loading with a null
 * entry, so each url starts at most one thread. The thread posts its result back to the UI thread,
 * which stores it and refreshes the grid so the rows rebind with the bitmap. A failed load stores
 * null and is not retried, because its key stays in the map.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash.Starting_Activity;

/**
 * The launcher's "more apps" grid: each item is the app's icon, loaded from its url off the UI
 * thread (relative to the list's address when not absolute), with the app's name under it.
 */
public class AppGridAdapter extends BaseAdapter {
    public final Starting_Activity activity;
    public final ArrayList<String> links;
    public final ArrayList<String> icons;
    public final ArrayList<String> names;
    /** Loaded icons by url, only touched on the UI thread; null while loading or after a failure. */
    public final HashMap<String, Bitmap> iconCache = new HashMap<>();

    public AppGridAdapter(Starting_Activity activity, ArrayList<String> links, ArrayList<String> icons, ArrayList<String> names) {
        this.activity = activity;
        this.links = links;
        this.icons = icons;
        this.names = names;
    }

    public int getCount() {
        return names.size();
    }

    public Object getItem(int i) {
        return links.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_app, parent, false);
        }
        ((TextView) view.findViewById(R.id.tvAppName)).setText(names.get(i));
        final String icon = icons.get(i);
        // Uses containsKey rather than get, because a null value means loading or failed; this
        // check prevents a second thread for the same url.
        if (!iconCache.containsKey(icon)) {
            iconCache.put(icon, null);
            new Thread(() -> loadIcon(icon)).start();
        }
        ((ImageView) view.findViewById(R.id.ivAppIcon)).setImageBitmap(iconCache.get(icon));
        return view;
    }

    private void loadIcon(final String icon) {
        Bitmap bitmap = null;
        // The two-argument URL constructor resolves the icon against the list's address: an
        // absolute icon url is used as it is, and a relative one is resolved from the list's
        // directory.
        try (InputStream in = new URL(new URL(PrivacyPolicyUrls.appListUrl), icon).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        final Bitmap loaded = bitmap;
        activity.runOnUiThread(() -> {
            iconCache.put(icon, loaded);
            notifyDataSetChanged();
        });
    }
}
