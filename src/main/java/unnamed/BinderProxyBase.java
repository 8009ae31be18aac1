/*
 * Builds request parcels that begin with the interface token and sends them synchronously (flags
 * 0) over the held IBinder. There are two ways to send: one returns the reply parcel to the
 * caller, the other recycles both parcels itself. Callers create a parcel with
 * createRequestParcel, write their arguments, and then pass it to one of the transact methods,
 * which always recycles it. Both methods call readException, so a failure on the remote side is
 * thrown here.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for binder proxies. It holds the remote binder and the descriptor that starts every request
 * parcel.
 */
public class BinderProxyBase implements IInterface
{
    public final IBinder remote;
    public final String interfaceDescriptor;
    
    public BinderProxyBase(final IBinder remote, final String interfaceDescriptor) {
        this.remote = remote;
        this.interfaceDescriptor = interfaceDescriptor;
    }
    
    @Override
    public IBinder asBinder() {
        return this.remote;
    }
    
    public final Parcel createRequestParcel() {
        final Parcel request = Parcel.obtain();
        // The token lets the receiving side check that the parcel is meant for this interface.
        request.writeInterfaceToken(this.interfaceDescriptor);
        return request;
    }
    
    public final Parcel transactForReply(final int code, final Parcel request) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, request, reply, 0);
            // Rethrows any exception the remote side recorded in the reply, so a failure surfaces
            // here instead of being read as data.
            reply.readException();
            return reply;
        }
        catch (RuntimeException ex) {
            // On failure the reply is recycled before rethrowing. On success the caller owns the
            // reply.
            reply.recycle();
            throw ex;
        }
        finally {
            // The request is always recycled here, so callers must not reuse it.
            request.recycle();
        }
    }

    /**
     * For calls whose reply carries no data: the reply is still checked for an exception and then
     * recycled.
     */
    public final void transactAndRecycle(final int code, final Parcel request) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, request, reply, 0);
            reply.readException();
        }
        finally {
            request.recycle();
            reply.recycle();
        }
    }
}
