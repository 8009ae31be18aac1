package unnamed;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;

public class ImageEditClickHandler implements ClickHandler {
    public ImageEditClickHandler(ImageEditActivity activity) { }
    public void handle() { }
}
