/*
 * Draws one bitmap through a Matrix that holds its position, scale and rotation, and edits that
 * matrix from touches. A down on the delete control or on the bitmap claims the gesture and calls
 * the listener; a down elsewhere returns false, so the touch reaches the views below. One finger
 * translates by each move's delta. When a second finger lands, the matrix, the finger distance,
 * the angle and the midpoint are saved, and each move rebuilds scale and rotation from that
 * snapshot. A listener must be set before the first touch on the bitmap.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.TextDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap on the frame that one finger moves and two fingers scale and rotate. In edit mode it
 * shows a border and, at its top left corner, a delete control. A touch on the bitmap asks the
 * listener to make it the current sticker and bring it to the front; touches elsewhere pass on.
 */
public class StickerView extends View {
    public interface OperationListener {
        void onDelete();

        void onEdit();

        void onTop();
    }

    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public boolean inEdit;
    public OperationListener listener;
    private final Matrix startMatrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp converted to px, so the delete control has the same physical size on every screen.
     */
    private final float controlRadius = 12 * getResources().getDisplayMetrics().density;
    /**
     * placed makes the centring in onSizeChanged happen only once, so later size changes keep the
     * user's placement.
     */
    private boolean placed, twoFingers;
    private float lastX, lastY, startDistance, startAngle, midX, midY;

    public StickerView(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** The bitmap's corners on the view: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!placed && bitmap != null) {
            // Centres the bitmap: a 200 px bitmap in a 1000 px view starts at x 400. This runs
            // only if the bitmap was set before the first size change.
            matrix.setTranslate((w - bitmap.getWidth()) / 2f, (h - bitmap.getHeight()) / 2f);
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] c = corners();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(Color.GRAY);
            for (int i = 0; i < 8; i += 2) {
                // (i + 2) % 8 wraps the last side from the bottom left back to the top left,
                // closing the border.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            // The delete control sits on the mapped top left corner, so it follows rotation and
            // scale.
            canvas.drawCircle(c[0], c[1], controlRadius, paint);
            paint.setColor(Color.WHITE);
            float d = controlRadius / 2;
            canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, paint);
            canvas.drawLine(c[0] + d, c[1] - d, c[0] - d, c[1] + d, paint);
        }
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        // Mapping the touch back through the inverse matrix tests it against the untransformed
        // bitmap, so a rotated or scaled sticker is hit exactly on its drawn area.
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // The delete check comes first, so a tap on the control deletes even where the
                // control lies outside the bitmap. It only counts in edit mode.
                if (inEdit && Math.hypot(event.getX() - c[0], event.getY() - c[1]) <= controlRadius) {
                    listener.onDelete();
                    return true;
                }
                // Returning false lets the views beneath take this gesture.
                if (!onBitmap(event.getX(), event.getY())) {
                    return false;
                }
                listener.onEdit();
                listener.onTop();
                // Resetting here ensures a new gesture starts as a one-finger drag.
                twoFingers = false;
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    twoFingers = true;
                    startDistance = distance(event);
                    startAngle = angle(event);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    // The snapshot means each move applies the total scale and rotation since the
                    // second finger landed, rather than adding small steps that would drift.
                    startMatrix.set(matrix);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A startDistance of 0 (two fingers on one point) would divide by zero, so such
                // moves do nothing. For example, fingers moving from 100 to 150 px apart scale by
                // 1.5 about the first midpoint.
                if (twoFingers && event.getPointerCount() >= 2 && startDistance > 0) {
                    float scale = distance(event) / startDistance;
                    matrix.set(startMatrix);
                    matrix.postScale(scale, scale, midX, midY);
                    matrix.postRotate(angle(event) - startAngle, midX, midY);
                } else if (!twoFingers) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left on the view drags again from where it is
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                twoFingers = false;
                lastX = event.getX(stay);
                lastY = event.getY(stay);
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        // atan2 of the second finger's offset from the first gives the pair's angle in degrees;
        // the move's angle minus startAngle is the rotation.
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
