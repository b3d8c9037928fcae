/*
 * Abstract set of atomic primitives over a future's state. It covers compare-and-set of the value,
 * the listener head and the waiter head, plain writes of a waiter's thread and next link, and
 * swaps that install a new head and return the old one.
 */
package unnamed;

public abstract class AtomicHelper
{
    public AtomicHelper(final byte[] array) {
    }
    
    public abstract boolean casValue(final FutureState future, final Object expect, final Object update);
    
    public abstract void putThread(final WaiterNode waiter, final Thread thread);
    
    public abstract void putNext(final WaiterNode waiter, final WaiterNode next);
    
    public abstract boolean casListeners(final FutureState future, final ListenerNode expect, final ListenerNode update);
    
    public abstract boolean casWaiters(final FutureState future, final WaiterNode expect, final WaiterNode update);
    
    public abstract ListenerNode swapListeners(final FutureState future, final ListenerNode update);
    
    public abstract WaiterNode swapWaiters(final FutureState future, final WaiterNode update);
}
