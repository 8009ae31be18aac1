/*
 * The clicked position's Integer from the adapter becomes the selected suit. Its drawable goes
 * into suit_image, and the lists are then hidden.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;

/**
 * Records the chosen suit and draws it over the photo, which stays movable under it.
 */
public class SuitItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageEditActivity activity;

    public SuitItemClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast needs an adapter of Integer items such as SuitAdapter, and the id returned by
        // setSelectedSuitId is the one drawn.
        Integer suitId = ImageEditActivity.setSelectedSuitId(activity, (Integer) parent.getItemAtPosition(position));
        ((ImageView) activity.findViewById(R.id.suit_image)).setImageResource(suitId);
        activity.hideLists();
    }
}
