/*
 * Marker interface over Android's IInterface with no methods of its own.
 */
package unnamed;

import android.os.IInterface;

public interface VideoEventListener extends IInterface {
}
