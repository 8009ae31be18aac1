/*
 * An immutable pair of drawable resource ids: the small one for the strip and the large one for
 * display.
 */
package unnamed;

/**
 * One background: the thumbnail shown in the strip and the full drawable it puts in bg_image.
 */
public class BackgroundItem {
    public final int thumbId;
    public final int imageId;

    public BackgroundItem(int thumbId, int imageId) {
        this.thumbId = thumbId;
        this.imageId = imageId;
    }
}
