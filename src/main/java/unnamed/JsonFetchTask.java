package unnamed;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash.Starting_Activity;

public class JsonFetchTask implements Runnable {
    public long delayMillis = 3000;
    public JsonFetchTask(Starting_Activity activity) { }
    @Override
    public void run() { }
}
