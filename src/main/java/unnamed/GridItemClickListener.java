/*
 * The clicked position picks the link, so it must index Starting_Activity.appLinks in the same
 * order the grid shows its items.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash.Starting_Activity;

/**
 * Opens the link of the "more apps" item that was clicked; a link that no app takes does nothing.
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final Starting_Activity activity;

    public GridItemClickListener(Starting_Activity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // ACTION_VIEW lets the system choose the app that opens the parsed link.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Starting_Activity.appLinks.get(position))));
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught here. Other failures from the lookup or
            // from starting the activity pass on to the caller.
            e.printStackTrace();
        }
    }
}
