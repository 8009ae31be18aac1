package unnamed;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash.Starting_Activity;

public class UiUpdateTask implements Runnable {
    public UiUpdateTask(Starting_Activity activity, AppGridAdapter adapter) { }
    @Override
    public void run() { }
}
