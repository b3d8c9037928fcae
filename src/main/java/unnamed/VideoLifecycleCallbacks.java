/*
 * Receiving binder stub for video lifecycle events. It maps incoming transaction codes to the
 * listener's started, played, paused, ended and mute-changed callbacks.
 */
package unnamed;

import android.os.Parcel;

public abstract class VideoLifecycleCallbacks extends BinderStub implements VideoLifecycleListener {
    public VideoLifecycleCallbacks() {
        super("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int i2) {
        // Codes: 1 started, 2 played, 3 paused, 4 ended, 5 mute change with a boolean read from
        // the parcel; any other code returns false as unhandled.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            return false;
                        }
                        boolean value = ParcelHelper.readBoolean(parcel);
                        ParcelHelper.checkFullyRead(parcel);
                        onMuteChanged(value);
                    } else {
                        onEnded();
                    }
                } else {
                    onPaused();
                }
            } else {
                onPlayed();
            }
        } else {
            onStarted();
        }
        // Each handled code writes an empty no-exception reply and returns true.
        reply.writeNoException();
        return true;
    }
}
