/*
 * Turns touches into moves and zooms of the touched view. Each event is copied and mapped through
 * the view's matrix, and one pointer shifts the translation by its movement since the last event.
 * A second pointer scales by the change in the fingers' spread, so every event, downs included,
 * must pass through here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Zoom mode of the erase screen: one finger drags the view, two fingers scale it. */
public class ZoomTouchListener implements View.OnTouchListener {
    /**
     * lastX and lastY hold the previous event's point; startSpacing and startScale are captured
     * when a second finger lands and are the base for every later pinch step.
     */
    private float lastX, lastY, startSpacing, startScale;

    public boolean onTouch(View v, MotionEvent e) {
        // Points in the parent's space, so they stay put while the view itself moves and scales.
        MotionEvent event = MotionEvent.obtain(e);
        event.transform(v.getMatrix());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = spacing(event);
                startScale = v.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // Scale is relative to the spread at pointer-down: fingers 200 px apart at
                    // scale 1 that spread to 400 give 1 * 400 / 200 = 2.
                    float scale = startScale * spacing(event) / startSpacing;
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                } else {
                    v.setTranslationX(v.getTranslationX() + event.getX() - lastX);
                    v.setTranslationY(v.getTranslationY() + event.getY() - lastY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen goes on dragging from where it is.
                int left = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(left);
                lastY = event.getY(left);
                // The copy is recycled here too because this branch returns before the common
                // exit.
                event.recycle();
                return true;
        }
        lastX = event.getX();
        lastY = event.getY();
        event.recycle();
        return true;
    }

    private static float spacing(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }
}
