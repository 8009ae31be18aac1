package allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EraseActivityTest {
    // A 400x200 picture, red left and blue right; the screen (320 px wide) shows it at 320x160.
    private static EraseActivity start() {
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        canvas.drawRect(200, 0, 400, 200, blue);
        ImageEditActivity.sourceBitmap = picture;
        EraseActivity activity = Robolectric.buildActivity(EraseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(EraseActivity activity, float x, float y) {
        View view = activity.drawingView;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static int pixel(EraseActivity activity, int x, int y) {
        return activity.drawingView.getFinalBitmap().getPixel(x, y);
    }

    // Undo and redo run on a thread behind a progress dialog.
    private static void clickAndWait(View button) throws InterruptedException {
        button.performClick();
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void autoEraseClearsOneColourUndoRedoAndBackKeepsSource() throws Exception {
        EraseActivity activity = start();
        Bitmap source = ImageEditActivity.sourceBitmap;
        activity.autoButton.performClick();
        tap(activity, 40, 40 + 200); // the screen starts with offset 200
        assertEquals(0, Color.alpha(pixel(activity, 40, 40)));
        assertEquals(0, Color.alpha(pixel(activity, 150, 150)));
        assertEquals(Color.BLUE, pixel(activity, 170, 40));

        clickAndWait(activity.undoButton);
        assertEquals(Color.RED, pixel(activity, 40, 40));
        clickAndWait(activity.redoButton);
        assertEquals(0, Color.alpha(pixel(activity, 40, 40)));

        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
        assertSame(source, ImageEditActivity.sourceBitmap);
        assertEquals(Color.RED, source.getPixel(40, 40));
    }

    @Test
    public void manualEraseAtOffsetRestoreAndSave() {
        EraseActivity activity = start();
        activity.manualButton.performClick();
        activity.manualOffsetSeekBar.setProgress(350); // offset 50
        tap(activity, 240, 110);
        assertEquals(0, Color.alpha(pixel(activity, 240, 60)));
        assertEquals(Color.BLUE, pixel(activity, 240, 110));
        assertEquals(Color.BLUE, pixel(activity, 270, 60));

        activity.restoreButton.performClick();
        assertEquals(View.VISIBLE, activity.overlayDrawingView.getVisibility());
        tap(activity, 240, 110);
        assertEquals(Color.BLUE, pixel(activity, 240, 60));

        activity.manualButton.performClick();
        tap(activity, 80, 110);
        activity.saveButton.performClick();
        assertTrue(activity.isFinishing());
        Bitmap saved = ImageEditActivity.sourceBitmap;
        assertEquals(0, Color.alpha(saved.getPixel(80, 60)));
        assertEquals(Color.BLUE, saved.getPixel(240, 60));
    }
}
