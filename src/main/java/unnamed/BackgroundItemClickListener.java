/*
 * Reads the clicked BackgroundItem from the adapter, shows its full drawable in the edit screen's
 * background view, and then hides the lists.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;

/**
 * Puts the full background of the chosen thumbnail in bg_image.
 */
public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageEditActivity activity;

    public BackgroundItemClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition must return a BackgroundItem, as BackgroundAdapter.getItem does, or
        // this cast throws.
        activity.BGImage.setImageResource(((BackgroundItem) parent.getItemAtPosition(position)).imageId);
        activity.hideLists();
    }
}
