/*
 * Loads the texture picture for a tapped list position and hands it to the text dialog. The
 * position indexes the activity's texture path list, and that asset path is opened through the
 * dialog's activity. The decoded bitmap then goes to applyTexture.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;

/**
 * A texture choice: its picture from the assets fills the text.
 */
public class TextureItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageEditActivity.TextDailog dialog;

    public TextureItemClickListener(ImageEditActivity.TextDailog dialog) {
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = (String) ImageEditActivity.getTexturePaths(dialog.outerActivity).get(position);
        try (InputStream in = dialog.activity.getAssets().open(path)) {
            ImageEditActivity.TextDailog.applyTexture(dialog, BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A missing or unreadable asset only prints the trace, and the text keeps its previous
            // look.
            e.printStackTrace();
        }
    }
}
