/*
 * Holds one optional Listener. notifyListener reads the field once and calls onEvent only when a
 * listener is set.
 */
package unnamed;

public final class ListenerHolder {
	public Listener listener = null;

	public final void setListener(Listener listener) {
		this.listener = listener;
	}

	public final void notifyListener() {
		Listener listener = this.listener;
		if (listener != null) {
			listener.onEvent();
		}

	}
}
