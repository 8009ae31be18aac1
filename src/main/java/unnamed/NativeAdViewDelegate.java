/*
 * Binder interface for a native ad view. Views and listeners cross it as ObjectWrapper references,
 * and asset views are registered and looked up by name. The video listener is passed as its own
 * interface type, and every call can fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface NativeAdViewDelegate extends IInterface {
    void registerAssetView(String assetName, ObjectWrapper view) throws RemoteException;

    ObjectWrapper getAssetView(String assetName) throws RemoteException;

    void setCustomClickListener(ObjectWrapper listener, int clickType) throws RemoteException;

    void setOverlayListener(ObjectWrapper objectWrapper) throws RemoteException;

    void setImpressionListener(ObjectWrapper objectWrapper) throws RemoteException;

    void setMuteListener(ObjectWrapper objectWrapper) throws RemoteException;

    void setUnconfirmedClickListener(ObjectWrapper objectWrapper) throws RemoteException;

    void setVideoListener(VideoEventListener videoEventListener) throws RemoteException;
}
