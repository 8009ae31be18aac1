/*
 * A static hook with an empty body; calling it at any time changes no state.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity;

/**
 * Runs when the system back key leaves the crop screen. The crop screen keeps nothing that must
 * be released first, so there is nothing to do.
 */
public class BackPressHandler {
    public static void handle() {
    }
}
