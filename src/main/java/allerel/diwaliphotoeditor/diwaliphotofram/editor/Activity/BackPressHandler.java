package allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity;

public class BackPressHandler {
    public static void handle() { }
}
