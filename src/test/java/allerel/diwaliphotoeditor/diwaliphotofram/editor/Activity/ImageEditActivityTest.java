/*
 * Robolectric tests of ImageEditActivity: the preview, the background and suit strips, flip and
 * gestures, sticker edit mode, the eraser result, and save-and-share. setUp feeds a 200x100 blue
 * bitmap through the static SharedData.inputBitmap before the activity starts, then idles. Shown
 * images are compared by their centre pixel through centre. touch builds multi-pointer events with
 * ids 0, 1, ... at the current uptime.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.Subclass.HorizontalListView;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.TextDemo.StickerView;
import unnamed.SharedData;

@RunWith(RobolectricTestRunner.class)
public class ImageEditActivityTest {
    ImageEditActivity activity;

    @Before
    public void setUp() {
        SharedData.inputBitmap = solid(200, 100, Color.BLUE);
        activity = Robolectric.setupActivity(ImageEditActivity.class);
        idle();
    }

    static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    static void idle() {
        // Advances the main looper's clock 100 ms, so delayed posts due within that time also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static int centre(ImageView view) {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    int centre(int drawable) {
        // Decodes the resource afresh, so the comparison is by colour rather than by bitmap
        // identity.
        Bitmap b = BitmapFactory.decodeResource(activity.getResources(), drawable);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    static void touch(View v, int action, float... xy) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < props.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, props.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void previewIsEightyBySeventyPercentOfTheSource() {
        Bitmap preview = ((BitmapDrawable) activity.cropImage.getDrawable()).getBitmap();
        // 200 * 0.8 = 160 wide and 100 * 0.7 = 70 high.
        assertEquals(160, preview.getWidth());
        assertEquals(70, preview.getHeight());
        assertEquals(Color.BLUE, centre(activity.cropImage));
    }

    @Test
    public void stripChoicesShowTheirDrawables() {
        activity.bgBtn.performClick();
        idle();
        HorizontalListView bgList = activity.bgList;
        // All 15 background thumbnails are laid out once the strip shows.
        assertEquals(15, bgList.getChildCount());
        // a tap on the third thumbnail reports position 2
        View third = bgList.getChildAt(2);
        // Horizontal centre of the third child, at y 10 inside the strip, so the strip's own tap
        // handling turns it into a position.
        float x = (third.getLeft() + third.getRight()) / 2f;
        touch(bgList, MotionEvent.ACTION_DOWN, x, 10);
        touch(bgList, MotionEvent.ACTION_UP, x, 10);
        // Position 2 shows bg_3, and choosing hides the strip.
        assertEquals(centre(R.drawable.bg_3), centre(activity.BGImage));
        assertEquals(View.GONE, bgList.getVisibility());

        activity.suitBtn.performClick();
        idle();
        // Position 19 selects R.drawable.st21, read back both through the static getter and from
        // the suit image.
        activity.suitList.performItemClick(activity.suitList.getChildAt(19), 19, 19);
        assertEquals(R.drawable.st21, (int) ImageEditActivity.getSelectedSuitId(activity));
        assertEquals(centre(R.drawable.st21), centre((ImageView) activity.findViewById(R.id.suit_image)));
    }

    @Test
    public void flipTogglesAndTouchMovesScalesAndRotates() {
        activity.flipButton.performClick();
        // Each flip adds 180 degrees to rotationY rather than going back to 0, so two flips give
        // 360.
        assertEquals(180f, activity.cropImage.getRotationY(), 0);
        activity.flipButton.performClick();
        assertEquals(360f, activity.cropImage.getRotationY(), 0);

        ImageView photo = activity.cropImage;
        touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
        touch(photo, MotionEvent.ACTION_MOVE, 30, 5);
        touch(photo, MotionEvent.ACTION_UP, 30, 5);
        // A drag from (10, 10) to (30, 5) shifts by (20, -5).
        assertEquals(20f, photo.getTranslationX(), 0.01);
        assertEquals(-5f, photo.getTranslationY(), 0.01);
        // the second finger goes from 50 px right of the first to 100 px below it
        touch(photo, MotionEvent.ACTION_DOWN, 0, 0);
        touch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 50, 0);
        touch(photo, MotionEvent.ACTION_MOVE, 0, 0, 0, 100);
        // A spread of 50 then 100 gives scale 2, and the line between the fingers turns from 0 to
        // 90 degrees.
        assertEquals(2f, photo.getScaleX(), 0.01);
        assertEquals(90f, photo.getRotation(), 0.01);
    }

    @Test
    public void aClickTakesTheCurrentStickerOutOfEditMode() {
        StickerView sticker = new StickerView(activity);
        sticker.setInEdit(true);
        ImageEditActivity.setStickerView(activity, sticker);
        // A click on the frame ends edit mode on the sticker set through the static setter.
        activity.mainFrm.performClick();
        assertFalse(sticker.inEdit);
    }

    @Test
    public void eraserResultRebuildsThePreviewAtThePhotoSizeEvenAfterASave() {
        activity.doneBtn.performClick();
        activity.eraserButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EraseActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);

        // The activity reads the eraser's output from the static sourceBitmap, so a green one is
        // put there before RESULT_OK is delivered. The preview rebuilds from it at 160x70, the
        // same 80% by 70% as at start.
        ImageEditActivity.sourceBitmap = solid(200, 100, Color.GREEN);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(Color.GREEN, centre(activity.cropImage));
        assertEquals(160, activity.currentBitmap.getWidth());
        assertEquals(70, activity.currentBitmap.getHeight());
    }

    @Test
    public void doneSavesTheFrameAndShareSendsTheFile() throws Exception {
        // Done writes a JPEG of the whole frame's size to SharedData.savedPath and broadcasts a
        // media-scanner request for that file before starting Share_Activity.
        activity.doneBtn.performClick();
        File saved = new File(SharedData.savedPath);
        BitmapFactory.Options jpeg = new BitmapFactory.Options();
        // Only the header fields are read here; decodeStream fills outMimeType, outWidth and
        // outHeight in the options.
        try (FileInputStream in = new FileInputStream(saved)) {
            BitmapFactory.decodeStream(in, null, jpeg);
        }
        assertEquals("image/jpeg", jpeg.outMimeType);
        assertEquals(activity.mainFrm.getWidth(), jpeg.outWidth);
        assertEquals(activity.mainFrm.getHeight(), jpeg.outHeight);
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Share_Activity.class.getName(), next.getComponent().getClassName());

        // Share_Activity gets the same intent and shows the saved image. Share then starts an
        // intent whose EXTRA_INTENT is an image/jpeg ACTION_SEND carrying the file's URI.
        Share_Activity share = Robolectric.buildActivity(Share_Activity.class, next).setup().get();
        assertEquals(jpeg.outWidth, ((BitmapDrawable) share.shareImage.getDrawable()).getBitmap().getWidth());
        share.findViewById(R.id.share_btn).performClick();
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
