package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Zoom mode of the erase screen: one finger drags the view, two fingers scale it. */
public class ZoomTouchListener implements View.OnTouchListener {
    private float lastX, lastY, startSpacing, startScale;

    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = spacing(e);
                startScale = v.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (e.getPointerCount() > 1) {
                    float scale = startScale * spacing(e) / startSpacing;
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                } else {
                    v.setTranslationX(v.getTranslationX() + e.getRawX() - lastX);
                    v.setTranslationY(v.getTranslationY() + e.getRawY() - lastY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen goes on dragging from where it is.
                int left = e.getActionIndex() == 0 ? 1 : 0;
                lastX = e.getRawX(left);
                lastY = e.getRawY(left);
                return true;
        }
        lastX = e.getRawX();
        lastY = e.getRawY();
        return true;
    }

    private static float spacing(MotionEvent e) {
        return (float) Math.hypot(e.getRawX(0) - e.getRawX(1), e.getRawY(0) - e.getRawY(1));
    }
}
