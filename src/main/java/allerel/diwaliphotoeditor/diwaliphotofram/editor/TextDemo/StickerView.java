package allerel.diwaliphotoeditor.diwaliphotofram.editor.TextDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import unnamed.StickerOperationListener;

public class StickerView extends View {
    public StickerView(Context context) { super(context); }
    public void setBitmap(Bitmap bitmap) { }
    public void setOperationListener(StickerOperationListener listener) { }
    public void setInEdit(boolean inEdit) { }
}
