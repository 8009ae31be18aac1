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
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        if (n > LAST_CALL_TRANSACTION) {
            return super.onTransact(n, parcel, parcel2, n2);
        }
        parcel.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(n, parcel, parcel2, n2);
    }

    public abstract boolean dispatchTransaction(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException;
}
