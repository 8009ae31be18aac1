/*
 * Holds only an empty static method, so calling it changes nothing.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash;

/**
 * Called by the launcher before it opens the exit screen. The launcher holds nothing that must be
 * released first, so there is nothing to do.
 */
public class ExitHelper {
    public static void prepareExit() {
    }
}
