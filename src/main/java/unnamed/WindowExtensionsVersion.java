/*
 * Reads the vendor API level from the window extensions provider. It returns 0 when the extensions
 * class is missing, when a stub throws UnsupportedOperationException, or when a
 * NullPointerException occurs. Each such case logs at debug level only when the logging mode is
 * LOG.
 */
package unnamed;

import android.util.Log;

import androidx.window.extensions.WindowExtensionsProvider;

public final class WindowExtensionsVersion
{
    public static final WindowExtensionsVersion INSTANCE;
    public static final String TAG;

    public final int getVendorApiLevel2() {
        // n stays 0 on every failure path, because the assignment inside the try does not complete
        // when the call throws.
        int n = 0;
        try {
            n = WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
            return n;
        }
        catch (NoClassDefFoundError noClassDefFoundError) {
            // Only these three exception types are caught, and any other exception propagates to
            // the caller.
            if (LogSettings.INSTANCE.getMode() == LogMode.LOG) {
                Log.d(WindowExtensionsVersion.TAG, "Embedding extension version not found");
            }
            return n;
        }
        catch (UnsupportedOperationException ex) {
            if (LogSettings.INSTANCE.getMode() == LogMode.LOG) {
                Log.d(WindowExtensionsVersion.TAG, "Stub Extension");
                return n;
            }
            return n;
        }
        catch (NullPointerException ex2) {
            if (LogSettings.INSTANCE.getMode() == LogMode.LOG) {
                Log.d(WindowExtensionsVersion.TAG, "Error with Extension implementation");
            }
            return n;
        }
    }

    static {
        INSTANCE = new WindowExtensionsVersion();
        TAG = ReflectionSupport.classOf(WindowExtensionsVersion.class).simpleName();
    }
}
