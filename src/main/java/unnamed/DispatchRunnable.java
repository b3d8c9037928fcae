/*
 * Runnable that delays delivery of one event: when it runs, it passes the captured event to the
 * owner's callback listener.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public final class DispatchRunnable implements Runnable
{
    public final EventSource owner;
    public final zze event;

    public DispatchRunnable(final EventSource owner, final zze event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        // The listener is looked up when run() executes, not when the runnable is built.
        owner.callbacks.getListener().dispatch(event);
    }
}
