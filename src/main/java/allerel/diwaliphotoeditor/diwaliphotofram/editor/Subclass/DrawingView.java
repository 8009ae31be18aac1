/*
 * Edits a mutable ARGB_8888 copy of the given bitmap through a Canvas and stores each finished
 * edit as a full pixel snapshot for undo and redo. A touch point is first moved offset px up, then
 * mapped from view to bitmap pixels through the inverse image matrix. It then either draws a wide
 * stroke (erase or restore) or, when the finger lifts, flood-fills transparent from that point.
 * setImageBitmap must be called before anything else, because it creates the copy, the canvas and
 * the first history entry that every other method uses.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Subclass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The erase screen's picture: edits a copy of the bitmap it is given and keeps the original.
 * Modes: 0 no drawing (zoom), 1 manual erase along the touch path, 2 auto erase of the connected
 * pixels of similar colour, 4 restore of the original along the touch path, 5 overlay that shows the
 * original faintly. The touch acts offset px above the finger, where a pointer is drawn.
 */
public class DrawingView extends ImageView {
    /** The original of the last bitmap set; the overlay view (mode 5) shows it. */
    private static Bitmap original;
    /**
     * One full pixel array per step. Index step is what bitmap currently shows; entries after it
     * are redo steps.
     */
    private final ArrayList<int[]> history = new ArrayList<>();
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Canvas canvas;
    /**
     * offset is how far above the finger the touch acts. radius is half the stroke width.
     * threshold is the largest per-channel colour difference the auto erase accepts.
     */
    private int mode, step, offset = 200, radius = 18, threshold = 20;
    private boolean drawingEnabled;
    private float lastX, lastY, pointerX = -1, pointerY, pointerRadius = 18;

    public DrawingView(Context context) {
        super(context);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStrokeWidth(3);
        pointerPaint.setColor(Color.RED);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // The field is static, so it is shared by every DrawingView; a later call on any instance
        // changes what restore and the overlay use.
        original = bm;
        // The mutable copy takes all the edits, leaving the original untouched as the source for
        // restore.
        bitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
        history.clear();
        // Setting step to -1 and then calling saveStep makes the unedited picture step 0, so undo
        // can never go past it.
        step = -1;
        saveStep();
        super.setImageBitmap(bitmap);
    }

    public void setMODE(int mode) {
        this.mode = mode;
        if (mode == 5) {
            // Shows the original instead of the edited copy; the edits remain in bitmap.
            super.setImageBitmap(original);
            setImageAlpha(90);
        }
    }

    public void setOffset(int offset) { this.offset = offset; }
    public int getOffset() { return offset; }
    public void setRadius(int radius) { this.radius = radius; }
    public void setThreshold(int threshold) { this.threshold = threshold; }
    public void setDrawingEnabled(boolean enabled) { drawingEnabled = enabled; }
    public Bitmap getFinalBitmap() { return bitmap; }

    /** Sizes the pointer to the radius. */
    public void applySettings() {
        pointerRadius = radius;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false outside modes 1, 2 and 4 lets other handlers take the touch.
        if (!drawingEnabled || bitmap == null || (mode != 1 && mode != 2 && mode != 4)) {
            return false;
        }
        pointerX = event.getX();
        // The touch acts above the finger so the finger does not hide it. With offset 200, a touch
        // at y 500 acts at y 300 in view coordinates.
        pointerY = event.getY() - offset;
        float[] p = {pointerX, pointerY};
        Matrix inverse = new Matrix();
        // The inverse image matrix turns view coordinates into bitmap pixels, so strokes land
        // where they appear even when the picture is scaled.
        getImageMatrix().invert(inverse);
        inverse.mapPoints(p);
        int action = event.getActionMasked();
        // On down, the segment starts at the touch point itself, so the first stroke is a dot.
        if (action == MotionEvent.ACTION_DOWN) {
            lastX = p[0];
            lastY = p[1];
        }
        if (mode == 2) {
            if (action == MotionEvent.ACTION_UP) autoErase((int) p[0], (int) p[1]);
        } else if (action != MotionEvent.ACTION_CANCEL) {
            // Each move draws the segment from the previous point. Only the lift saves a step, so
            // a whole gesture undoes as one.
            stroke(p[0], p[1], action == MotionEvent.ACTION_UP);
        }
        lastX = p[0];
        lastY = p[1];
        invalidate();
        return true;
    }

    /** Clears (mode 1) or paints back the original (mode 4) along the segment to (x, y). */
    private synchronized void stroke(float x, float y, boolean end) {
        // The stroke width is the diameter, so radius 18 gives a band 36 bitmap pixels wide.
        pathPaint.setStrokeWidth(radius * 2);
        // CLEAR makes pixels transparent. SRC with a shader of the original paints back the
        // original's pixels at the same spot, which works because the copy has the original's
        // size.
        pathPaint.setXfermode(new PorterDuffXfermode(mode == 1 ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC));
        pathPaint.setShader(mode == 1 ? null : new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawLine(lastX, lastY, x, y, pathPaint);
        if (end) saveStep();
    }

    /** Clears the pixels connected to (x, y) whose colour is within the threshold of its colour. */
    private synchronized void autoErase(int x, int y) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // A point outside the bitmap, which the offset can produce, does nothing and saves no
        // step.
        if (x < 0 || y < 0 || x >= w || y >= h) return;
        // The stack can hold every pixel because each index is pushed at most once: it is set to 0
        // before the push, and a zeroed pixel fails the alpha test.
        int[] px = new int[w * h], stack = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int seed = px[y * w + x], n = 0;
        // A transparent seed is skipped, so lifting over an area already erased adds no step.
        if (Color.alpha(seed) == 0) return;
        px[y * w + x] = 0;
        stack[n++] = y * w + x;
        while (n > 0) {
            int i = stack[--n];
            // Left and right neighbours are dropped at the row edges so the fill does not wrap to
            // the next row. Up and down indexes outside the array fail the range test below.
            for (int j : new int[]{i % w > 0 ? i - 1 : -1, i % w < w - 1 ? i + 1 : -1, i - w, i + w}) {
                // Each channel is compared with the seed, not with the neighbour, so the fill
                // cannot drift. With threshold 20 and a seed red of 100, red values from 80 to 120
                // pass.
                if (j >= 0 && j < px.length && Color.alpha(px[j]) != 0
                        && Math.abs(Color.red(px[j]) - Color.red(seed)) <= threshold
                        && Math.abs(Color.green(px[j]) - Color.green(seed)) <= threshold
                        && Math.abs(Color.blue(px[j]) - Color.blue(seed)) <= threshold) {
                    px[j] = 0;
                    stack[n++] = j;
                }
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        saveStep();
    }

    /** Records the pixels as the newest step, dropping the steps undone before. */
    private synchronized void saveStep() {
        // Each step copies all w*h pixels; for a 1000 by 1000 picture that is 1,000,000 ints.
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        while (history.size() > step + 1) history.remove(history.size() - 1);
        history.add(px);
        step++;
    }

    public synchronized void undo() { showStep(step - 1); }

    public synchronized void redo() { showStep(step + 1); }

    private void showStep(int s) {
        // Out-of-range steps are ignored, so undo at step 0 and redo at the newest step do
        // nothing.
        if (s < 0 || s >= history.size()) return;
        step = s;
        bitmap.setPixels(history.get(s), 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // postInvalidate lets the redraw be requested from any thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (drawingEnabled && (mode == 1 || mode == 2 || mode == 4)) {
            // Before the first touch, pointerX is still -1, so the circle is drawn at the view's
            // centre.
            c.drawCircle(pointerX < 0 ? getWidth() / 2f : pointerX, pointerX < 0 ? getHeight() / 2f : pointerY,
                    pointerRadius, pointerPaint);
        }
    }
}
