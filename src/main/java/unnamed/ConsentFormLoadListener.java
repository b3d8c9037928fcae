/*
 * Logs the error code from a failed consent-form load under the UserMessagingPlatform tag.
 */
package unnamed;

import android.util.Log;

public final class ConsentFormLoadListener implements lg8.a {
    @Override
    public final void b(jf2 consentError) {
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + consentError.a());
    }
}
