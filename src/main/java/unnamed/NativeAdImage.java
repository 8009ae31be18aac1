/*
 * A binder interface that declares no methods beyond asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface NativeAdImage extends IInterface {
}
