/*
 * Holds a mutable event sink and an enabled flag, which start as null and false.
 */
package unnamed;

public final class ObserverState {
    public EventSink sink = null;
    public boolean enabled = false;

    public ObserverState(boolean z) {}
}
