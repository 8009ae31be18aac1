/*
 * Turns touches into view transforms. Each event is reduced to the centroid of the fingers that
 * stay, and when two or more stay, to the distance and angle between the first two. The change
 * from the previous event's values then moves, scales and rotates the view. The four last* fields
 * carry that state between calls, so one listener instance should serve one view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger; two fingers also scale and rotate it.
 */
public class MultiTouchListener implements View.OnTouchListener {
    /**
     * Centroid, span and angle of the previous event; span and angle stay 0 while only one finger
     * is down.
     */
    public float lastX, lastY, lastSpan, lastAngle;

    public boolean onTouch(View v, MotionEvent e) {
        // Points in the parent's space, so they stay put while the view itself moves.
        MotionEvent event = MotionEvent.obtain(e);
        event.transform(v.getMatrix());
        int action = event.getActionMasked();
        // A lifted finger is still listed in its ACTION_POINTER_UP event. Skipping it makes the
        // stored values match the fingers that stay, so the next move does not jump.
        int leaving = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0, sumY = 0;
        float[] two = new float[4];
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == leaving) {
                continue;
            }
            sumX += event.getX(i);
            sumY += event.getY(i);
            // Only the first two remaining fingers set span and angle; any further fingers only
            // shift the centroid.
            if (count < 2) {
                two[count * 2] = event.getX(i);
                two[count * 2 + 1] = event.getY(i);
            }
            count++;
        }
        // The copy made by obtain must be recycled, and the caller's event is never transformed.
        event.recycle();
        // With no finger counted there is nothing to measure, so the previous state is kept.
        if (count == 0) {
            return true;
        }
        float x = sumX / count, y = sumY / count;
        float span = count < 2 ? 0 : (float) Math.hypot(two[2] - two[0], two[3] - two[1]);
        // The angle of the line from the first finger to the second, in degrees: fingers at (0,0)
        // and (100,0) give 0, and at (0,0) and (0,100) give 90.
        float angle = count < 2 ? 0 : (float) Math.toDegrees(Math.atan2(two[3] - two[1], two[2] - two[0]));
        // Only moves change the view. Down and pointer events just reset the stored values below,
        // so a finger that joins or leaves starts from fresh numbers.
        if (action == MotionEvent.ACTION_MOVE) {
            // The centroid's shift moves the view: fingers at x 0 and 100 moving to 0 and 200
            // shift the centroid from 50 to 100, which adds 50 px.
            v.setTranslationX(v.getTranslationX() + x - lastX);
            v.setTranslationY(v.getTranslationY() + y - lastY);
            // lastSpan is 0 when the previous event had one finger, which also keeps the division
            // below from dividing by zero.
            if (count > 1 && lastSpan > 0) {
                // Scale is multiplied by the span ratio, so fingers going from 100 to 200 px apart
                // double it, and Y is given the same value as X.
                float scale = v.getScaleX() * span / lastSpan;
                v.setScaleX(scale);
                v.setScaleY(scale);
                // A view mirrored by its y rotation turns the other way on screen.
                float turn = Math.cos(Math.toRadians(v.getRotationY())) < 0 ? lastAngle - angle : angle - lastAngle;
                v.setRotation(v.getRotation() + turn);
            }
        }
        // Stored for every action, including the final ACTION_UP, so a new gesture never uses
        // stale values.
        lastX = x;
        lastY = y;
        lastSpan = span;
        lastAngle = angle;
        return true;
    }
}
