package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class MultiTouchListener implements View.OnTouchListener {
    public boolean onTouch(View v, MotionEvent e) { return false; }
}
