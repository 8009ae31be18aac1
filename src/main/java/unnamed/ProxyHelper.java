/*
 * Helpers that build, send and read the parcels of a binder proxy.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ProxyHelper {
    /**
     * Reads the wrapper's binder from the reply, then recycles the reply.
     */
    public static ObjectWrapper asWrapper(final Parcel reply) {
        try {
            return ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        } finally {
            // The reply is recycled even when the read throws, so callers must not touch it
            // afterwards.
            reply.recycle();
        }
    }

    /**
     * Sends one interface argument under the given code, with no result.
     */
    public static void transactVoid(final BinderProxyBase proxy, final IInterface iInterface, final int code) throws RemoteException {
        final Parcel request = proxy.createRequestParcel();
        // A null interface goes out as a null binder.
        ParcelUtils.writeInterface(request, iInterface);
        // The request is not used again after this call.
        proxy.transactAndRecycle(code, request);
    }
}
