/*
 * Implements ClickHandler by turning off edit mode on the activity's current sticker.
 */
package unnamed;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.TextDemo.StickerView;

/**
 * Takes the current sticker out of edit mode, so any click on the editor deselects it.
 */
public class ImageEditClickHandler implements ClickHandler {
    public final ImageEditActivity activity;

    public ImageEditClickHandler(ImageEditActivity activity) {
        this.activity = activity;
    }

    public void handle() {
        StickerView sticker = ImageEditActivity.getStickerView(activity);
        // There may be no current sticker, for example before any is added, and then nothing
        // happens.
        if (sticker != null) {
            sticker.setInEdit(false);
        }
    }
}
