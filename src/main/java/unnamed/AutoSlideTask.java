/*
 * A Runnable that reschedules itself on the grid, so a single post starts an endless cycle. The
 * position wraps with modulo; with 5 items it goes 1, 2, 3, 4, 0.
 */
package unnamed;

import android.widget.ListAdapter;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash.Starting_Activity;

/**
 * Slides the launcher's grid on by one item every delayMillis, back to the first after the last.
 */
public class AutoSlideTask implements Runnable {
    public long delayMillis = 3000;
    public final Starting_Activity activity;
    public int position;

    public AutoSlideTask(Starting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ListAdapter adapter = activity.appGrid.getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            position = (position + 1) % adapter.getCount();
            activity.appGrid.smoothScrollToPosition(position);
        }
        // Reposted even when the grid is empty, so sliding resumes once items arrive.
        activity.appGrid.postDelayed(this, delayMillis);
    }
}
