/*
 * Client-side binder proxy for the remote INativeAdViewDelegate interface named in the
 * constructor. Each method fills a request parcel from BinderProxyBase in a fixed argument order
 * and sends it under a fixed transaction code. These codes must match the ones the remote stub
 * dispatches on. Only getAssetView reads a reply. The single-listener setters pass their codes to
 * ProxyHelper.transactVoid.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeAdViewDelegateProxy extends BinderProxyBase
    implements NativeAdViewDelegate {
    public NativeAdViewDelegateProxy(final IBinder iBinder) {
        // The descriptor string identifies the interface to the remote side and must match the
        // descriptor the remote stub checks.
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    @Override
    public final void registerAssetView(final String assetName, final ObjectWrapper view) throws RemoteException {
        final Parcel requestParcel = this.createRequestParcel();
        requestParcel.writeString(assetName);
        ParcelUtils.writeInterface(requestParcel, view);
        this.transactAndRecycle(1, requestParcel);
    }

    @Override
    public final ObjectWrapper getAssetView(final String assetName) throws RemoteException {
        final Parcel requestParcel = this.createRequestParcel();
        requestParcel.writeString(assetName);
        // Code 2 returns a reply binder, which ProxyHelper.asWrapper turns back into an
        // ObjectWrapper.
        return ProxyHelper.asWrapper(this.transactForReply(2, requestParcel));
    }

    @Override
    public final void setCustomClickListener(final ObjectWrapper listener, final int clickType) throws RemoteException {
        final Parcel requestParcel = this.createRequestParcel();
        ParcelUtils.writeInterface(requestParcel, listener);
        requestParcel.writeInt(clickType);
        this.transactAndRecycle(5, requestParcel);
    }

    @Override
    public final void setOverlayListener(final ObjectWrapper objectWrapper) throws RemoteException {
        ProxyHelper.transactVoid(this, objectWrapper, 3);
    }

    @Override
    public final void setImpressionListener(final ObjectWrapper objectWrapper) throws RemoteException {
        ProxyHelper.transactVoid(this, objectWrapper, 7);
    }

    @Override
    public final void setMuteListener(final ObjectWrapper objectWrapper) throws RemoteException {
        ProxyHelper.transactVoid(this, objectWrapper, 9);
    }

    @Override
    public final void setUnconfirmedClickListener(final ObjectWrapper objectWrapper) throws RemoteException {
        ProxyHelper.transactVoid(this, objectWrapper, 6);
    }

    @Override
    public final void setVideoListener(final VideoEventListener videoEventListener) throws RemoteException {
        ProxyHelper.transactVoid(this, videoEventListener, 8);
    }
}
