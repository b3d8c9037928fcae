/*
 * Relays range-listener events to the host: range changes and starts go to its range controller,
 * stops to its state controller.
 */
package unnamed;

import java.util.Objects;

public final class ForwardingListener implements RangeListener {

    public final Host host;

    public ForwardingListener(Host host) {
        Objects.requireNonNull(host);
        this.host = host;
    }

    @Override
    public final void onRangeChanged(int total, int first, int visible, int last) {
        // The four range values are dropped; the controller is only told that a change happened.
        this.host.getRangeController().notifyRangeChanged();
    }

    @Override
    public final void onStarted() {
        this.host.getRangeController().notifyStarted();
    }

    @Override
    public final void onStopped() {
        this.host.getStateController().notifyStopped();
    }
}
