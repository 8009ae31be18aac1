/*
 * An AdListener that keeps a launcher reference and, each time an ad closes, calls the launcher's
 * static request method to load the next interstitial.
 */
package unnamed;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash.Starting_Activity;

/**
 * The launcher's interstitial listener: a closed ad is replaced by a fresh load.
 */
public class AdLoadListener extends AdListener {
    public final Starting_Activity activity;

    public AdLoadListener(Starting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Starting_Activity.requestNewInterstitial(activity);
    }
}
