package allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash;

public class ExitHelper {
    public static void prepareExit() { }
}
