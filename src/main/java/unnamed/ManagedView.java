/*
 * A WebView subclass that adds nothing beyond building WebView from a context.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * A web view that a ViewOwner's manager holds until it is removed and destroyed.
 */
public class ManagedView extends WebView {
    public ManagedView(final Context context) {
        super(context);
    }
}
