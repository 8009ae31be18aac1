/*
 * Overrides only the close event and hands the owning activity to ImageEditActivity.showAd, while
 * every other ad event keeps AdListener's behaviour.
 */
package unnamed;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.ImageEditActivity;

/**
 * The editor's interstitial listener: a closed ad is replaced by a fresh load.
 */
public class InterstitialAdListener extends AdListener {
    public final ImageEditActivity activity;

    public InterstitialAdListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        ImageEditActivity.showAd(activity);
    }
}
