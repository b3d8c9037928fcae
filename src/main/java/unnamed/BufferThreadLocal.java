/*
 * Gives each thread its own ThreadBuffer, created lazily on that thread's first get.
 */
package unnamed;

public final class BufferThreadLocal extends ThreadLocal {

    @Override
    public final Object initialValue() {
        return new ThreadBuffer();
    }
}
