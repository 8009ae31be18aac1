package unnamed;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash.Starting_Activity;

public class AutoSlideTask implements Runnable {
    public long delayMillis = 3000;
    public AutoSlideTask(Starting_Activity activity) { }
    @Override
    public void run() { }
}
