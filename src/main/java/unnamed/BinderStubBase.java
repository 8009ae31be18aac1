/*
 * Binder stub base that registers itself under a descriptor, checks that each app-level call
 * carries the matching interface token, and leaves the parcel's remaining fields to the subclass's
 * dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for binder stubs. It takes the interface token off each request, which the proxies write
 * first, and hands the rest to dispatchTransaction.
 */
public abstract class BinderStubBase extends Binder implements IInterface {
    public BinderStubBase(final String descriptor) {
        // Registering this pair lets queryLocalInterface return this object to callers in the same
        // process, so they can skip parcelling.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are the system's own transactions, which carry no
        // interface token, so Binder handles them.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the token differs, so dispatchTransaction only ever sees
        // requests written for this descriptor.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
