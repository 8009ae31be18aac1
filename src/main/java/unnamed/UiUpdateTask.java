/*
 * Pairs a Starting_Activity with an AppGridAdapter captured at construction; run() only installs
 * that adapter on the activity's appGrid, so the grid shows what the adapter holds then.
 */
package unnamed;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash.Starting_Activity;

/**
 * Sets the "more apps" adapter on the launcher's grid; it runs on the UI thread.
 */
public class UiUpdateTask implements Runnable {
    public final Starting_Activity activity;
    public final AppGridAdapter adapter;

    public UiUpdateTask(Starting_Activity activity, AppGridAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.appGrid.setAdapter(adapter);
    }
}
