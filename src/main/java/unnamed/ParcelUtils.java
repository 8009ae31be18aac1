/*
 * Writers for a request parcel, and the reading side must read the same fields in the same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

public class ParcelUtils {
    public static void writeInterface(final Parcel parcel, final IInterface iInterface) {
        // A null interface is written as a null binder, which asInterface on the other side turns
        // back into null.
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }

    public static void writeBoolean(final Parcel parcel, final boolean value) {
        // Written as an int, so the reader must read an int and treat any value other than 0 as
        // true.
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * A presence flag comes first: 0 for null, 1 followed by the bundle.
     */
    public static void writeBundle(final Parcel parcel, final Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
    }
}
