/*
 * A binder interface that declares no methods beyond asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface NativeAppInstallAdMapper extends IInterface {
}
