/*
 * Holds one shared monitor object for any code that synchronizes through getLock().
 */
package unnamed;

public abstract class LockHolder
{
    public static final Object lock;

    static {
        lock = new Object();
    }

    public static final Object getLock() {
        return LockHolder.lock;
    }
}
