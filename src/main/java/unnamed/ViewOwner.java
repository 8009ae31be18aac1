/*
 * Keeps a Host, which keeps a ViewManager; both references are final, set once by their
 * constructors, and nothing here uses them further.
 */
package unnamed;

import android.view.ViewManager;

/**
 * Owns a view through its host, whose manager added it.
 */
public class ViewOwner {
    public final Host host;

    public ViewOwner(final Host host) {
        this.host = host;
    }

    public static class Host {
        public final ViewManager viewManager;

        public Host(final ViewManager viewManager) {
            this.viewManager = viewManager;
        }
    }
}
