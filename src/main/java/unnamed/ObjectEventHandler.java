/*
 * Ignores its constructor arguments; e() only casts each event to t2i.
 */
package unnamed;

public final class ObjectEventHandler implements kbd {
    public ObjectEventHandler(l2i sdkContext, boolean enabled) {
    }

    @Override
    public final void e(Object obj) {
        t2i event = (t2i) obj;
    }
}
