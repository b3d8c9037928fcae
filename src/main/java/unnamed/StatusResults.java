/*
 * Chooses the result type for a Status: ExtendedStatusResult when J0() returns true, otherwise a
 * plain StatusResult.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class StatusResults
{
    public static StatusResult fromStatus(final Status status) {
        if (status.J0()) {
            return new ExtendedStatusResult(status);
        }
        return new StatusResult(status);
    }
}
