/*
 * A single no-argument callback that ImageEditClickHandler implements.
 */
package unnamed;

/**
 * What the editor runs before it dispatches a click.
 */
public interface ClickHandler {
    void handle();
}
