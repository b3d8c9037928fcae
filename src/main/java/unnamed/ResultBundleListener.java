/*
 * Binder interface through which a result arrives as a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultBundleListener extends IInterface {
    
    void onResult(final Bundle bundle);

}
