/*
 * Acts on the activity that owns the dialog. Each callback keeps the frame, the activity's sticker
 * list and its current sticker consistent with the one sticker it was made for.
 */
package unnamed;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.TextDemo.StickerView;

/**
 * What a sticker asks of the editor: to be deleted, to become the current sticker, to come to
 * the front.
 */
public class StickerOperationListener implements StickerView.OperationListener {
    public final ImageEditActivity activity;
    public final StickerView sticker;

    public StickerOperationListener(ImageEditActivity.TextDailog dialog, StickerView sticker) {
        this.activity = dialog.outerActivity;
        this.sticker = sticker;
    }

    public void onDelete() {
        // The sticker is taken out of both the frame and the list, so it is neither drawn nor
        // kept.
        activity.mainFrm.removeView(sticker);
        ImageEditActivity.getStickerViews(activity).remove(sticker);
    }

    public void onEdit() {
        StickerView current = ImageEditActivity.getStickerView(activity);
        if (current != null) {
            // The previous sticker leaves edit mode first, so only one sticker is ever being
            // edited. If it is this same sticker, it is turned off and then back on.
            current.setInEdit(false);
        }
        ImageEditActivity.setStickerView(activity, sticker);
        sticker.setInEdit(true);
    }

    public void onTop() {
        // bringToFront moves the sticker to the end of its parent's children, so it is drawn over
        // the others.
        sticker.bringToFront();
    }
}
