package unnamed;

/**
 * Stand-in for the ads SDK's listener type (the SDK is not served here): the loader tells it when
 * an interstitial has loaded and when a shown one has closed.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
