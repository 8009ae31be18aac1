package unnamed;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.TextDemo.StickerView;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;

public class StickerOperationListener {
    public StickerOperationListener(ImageEditActivity.TextDailog dialog, StickerView sticker) { }
}
