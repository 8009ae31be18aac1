/*
 * ObjectWrapper adds no methods of its own; it is the type behind the opaque references. The
 * nested Stub turns a received binder into a usable ObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * An object handed across a binder as an opaque reference.
 */
public interface ObjectWrapper extends IInterface {
    /**
     * Must match the descriptor the other side's stub checks on every call.
     */
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    final class Stub {
        public static ObjectWrapper asInterface(final IBinder iBinder) {
            // A null binder from the parcel gives a null wrapper instead of a proxy.
            if (iBinder == null) {
                return null;
            }
            final IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            // A binder from this same process returns its own object, so no proxy or parcelling is
            // needed.
            if (local instanceof ObjectWrapper) {
                return (ObjectWrapper) local;
            }
            return new Proxy(iBinder);
        }
    }

    class Proxy extends BinderProxyBase implements ObjectWrapper {
        public Proxy(final IBinder iBinder) {
            super(iBinder, DESCRIPTOR);
        }
    }
}
