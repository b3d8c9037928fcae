/*
 * Adapter whose apply forwards to Coordinator.handle with the stored owner and source, casting the
 * argument to Coordinator.Event, so any other type throws ClassCastException.
 */
package unnamed;

public class ContextualCallback implements FilterClickListener
{
    public final Coordinator owner;
    public final SourceNode source;
    
    public ContextualCallback(final Coordinator owner, final SourceNode source) {
        this.owner = owner;
        this.source = source;
    }
    
    @Override
    public Object apply(final Object o) {
        return Coordinator.handle(this.owner, this.source, (Coordinator.Event)o);
    }
}
