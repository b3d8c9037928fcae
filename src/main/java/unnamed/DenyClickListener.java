/*
 * Dialog button listener that reports a denial to a UserActionCallback as an error, whichever
 * button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Objects;

public final class DenyClickListener implements DialogInterface.OnClickListener {
    public final UserActionCallback callback;

    public DenyClickListener(UserActionCallback callback) {
        // A null callback fails here with NullPointerException instead of at click time.
        this.callback = (UserActionCallback) Objects.requireNonNull(callback);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        callback.onError("Operation denied by user.");
    }
}
