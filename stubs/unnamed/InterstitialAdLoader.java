package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the ads SDK's interstitial loader (the SDK is not served here). It uses no network:
 * a load succeeds at once, and showing a loaded ad tells the listener that the ad closed.
 */
public class InterstitialAdLoader {
    public final Delegate delegate = new Delegate();
    public String adUnitId;
    public AdListener listener;
    public boolean loaded;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public class Delegate {
        public void loadAd(Bundle requestData) {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        public void show() {
            if (!loaded) {
                return;
            }
            loaded = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
