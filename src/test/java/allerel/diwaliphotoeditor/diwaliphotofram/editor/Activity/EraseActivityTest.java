/*
 * Robolectric tests of EraseActivity's auto, manual, restore, zoom, undo/redo, back and save. The
 * picture reaches the activity through the static ImageEditActivity.sourceBitmap, and a save
 * writes the result back there. start idles the main looper so work posted during startup has run
 * before any touch. tap sends a down and an up to drawingView, pixel reads its final bitmap, and
 * touch builds multi-pointer events sent through the window's decor view.
 */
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
import android.view.InputDevice;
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
        // Left half, x below 200, is red and the right half blue, so a point's colour follows from
        // its x alone.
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
        // Polls at most 500 times 10 ms, about five seconds, while the latest dialog shows. Idling
        // the looper each round lets the thread's posted result reach the view.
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
        // The tapped red is cleared both there and far away at (150, 150), while blue at x 170
        // keeps its colour.
        assertEquals(0, Color.alpha(pixel(activity, 40, 40)));
        assertEquals(0, Color.alpha(pixel(activity, 150, 150)));
        assertEquals(Color.BLUE, pixel(activity, 170, 40));

        clickAndWait(activity.undoButton);
        assertEquals(Color.RED, pixel(activity, 40, 40));
        clickAndWait(activity.redoButton);
        assertEquals(0, Color.alpha(pixel(activity, 40, 40)));

        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
        // Back must neither replace nor alter the shared source bitmap.
        assertSame(source, ImageEditActivity.sourceBitmap);
        assertEquals(Color.RED, source.getPixel(40, 40));
    }

    // Pointers firstId, firstId + 1, ... at x0, y0, x1, y1, ... in the window, sent through it as a screen does.
    private static void touch(EraseActivity activity, int action, int firstId, float... xy) {
        // Two floats per pointer. Ids start at firstId, so the finger left after a lift keeps id 1
        // while it sits at index 0.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = firstId + i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[i * 2];
            coords[i].y = xy[i * 2 + 1];
        }
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count,
                properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    @Test
    public void zoomPinchScalesBySpreadAndDragsFollowTheFingers() {
        EraseActivity activity = start();
        activity.zoomButton.performClick();
        View area = activity.mainLayout;
        touch(activity, MotionEvent.ACTION_DOWN, 0, 100, 160);
        // Pointer index 1 is coded into the action bits to mark the second finger as the one going
        // down.
        touch(activity, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 100, 160, 220, 320);
        touch(activity, MotionEvent.ACTION_MOVE, 0, 70, 120, 250, 360);
        touch(activity, MotionEvent.ACTION_MOVE, 0, 40, 80, 280, 400); // 200 px apart, then 400
        // The starting spread hypot(220 - 100, 320 - 160) = 200 and the last hypot(240, 320) = 400
        // give 2; the middle step at 300 passed through 1.5.
        assertEquals(2f, area.getScaleX(), 0.001f);
        assertEquals(2f, area.getScaleY(), 0.001f);
        float x = area.getTranslationX(), y = area.getTranslationY();
        // Lifting the first finger leaves id 1 at (280, 400); its move to (310, 420) must add
        // exactly (30, 20), with no jump.
        touch(activity, MotionEvent.ACTION_POINTER_UP, 0, 40, 80, 280, 400);
        touch(activity, MotionEvent.ACTION_MOVE, 1, 310, 420);
        assertEquals(x + 30, area.getTranslationX(), 0.001f);
        assertEquals(y + 20, area.getTranslationY(), 0.001f);
        touch(activity, MotionEvent.ACTION_UP, 1, 310, 420);

        // A new one-finger gesture from (150, 200) to (165, 190) adds (15, -10) on top, giving
        // (45, 10) in total.
        touch(activity, MotionEvent.ACTION_DOWN, 0, 150, 200);
        touch(activity, MotionEvent.ACTION_MOVE, 0, 165, 190);
        assertEquals(x + 45, area.getTranslationX(), 0.001f);
        assertEquals(y + 10, area.getTranslationY(), 0.001f);
    }

    @Test
    public void manualEraseAtOffsetRestoreAndSave() {
        EraseActivity activity = start();
        activity.manualButton.performClick();
        activity.manualOffsetSeekBar.setProgress(350); // offset 50
        // The erase lands 50 px above the finger: (240, 60) clears, while the touched point and a
        // point 30 px aside stay blue.
        tap(activity, 240, 110);
        assertEquals(0, Color.alpha(pixel(activity, 240, 60)));
        assertEquals(Color.BLUE, pixel(activity, 240, 110));
        assertEquals(Color.BLUE, pixel(activity, 270, 60));

        // Restore shows the overlay view and, at the same spot, brings the blue back.
        activity.restoreButton.performClick();
        assertEquals(View.VISIBLE, activity.overlayDrawingView.getVisibility());
        tap(activity, 240, 110);
        assertEquals(Color.BLUE, pixel(activity, 240, 60));

        activity.manualButton.performClick();
        tap(activity, 80, 110);
        // Save finishes the screen and puts the result into ImageEditActivity.sourceBitmap, at the
        // same pixel coordinates as the final bitmap.
        activity.saveButton.performClick();
        assertTrue(activity.isFinishing());
        Bitmap saved = ImageEditActivity.sourceBitmap;
        assertEquals(0, Color.alpha(saved.getPixel(80, 60)));
        assertEquals(Color.BLUE, saved.getPixel(240, 60));
    }
}
