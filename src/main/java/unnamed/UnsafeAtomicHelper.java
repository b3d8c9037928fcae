/*
 * Performs the atomic field updates of a future-state object and its waiter nodes through
 * sun.misc.Unsafe, using field offsets resolved once when the class loads. The static block must
 * find the Unsafe instance before any offset is read, and the exchange methods build on the CAS
 * methods in a retry loop.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends AtomicHelper {
    public static final long listenersOffset;
    public static final long nextOffset;
    public static final long threadOffset;
    public static final Unsafe unsafe;
    public static final long valueOffset;
    public static final long waitersOffset;

    static {
        Unsafe unsafeInstance;
        try {
            // getUnsafe can throw SecurityException for callers outside the boot class path; that
            // case falls back to scanning Unsafe's static fields.
            unsafeInstance = Unsafe.getUnsafe();
        } catch (SecurityException securityException) {
            try {
                // Finds the Unsafe singleton by scanning its static fields
                PrivilegedExceptionAction<Unsafe> findUnsafe = new PrivilegedExceptionAction<Unsafe>() {
                    @Override
                    public Unsafe run() throws IllegalAccessException {
                        for (Field declaredField : Unsafe.class.getDeclaredFields()) {
                            declaredField.setAccessible(true);
                            Object obj = declaredField.get(null);
                            if (Unsafe.class.isInstance(obj)) {
                                return Unsafe.class.cast(obj);
                            }
                        }
                        throw new NoSuchFieldError("the Unsafe");
                    }
                };
                try {
                    // AccessController is reached by reflection so the code still loads where that
                    // class is absent; any failure there runs the scan directly instead.
                    Object result = Class.forName("java.security.AccessController").getMethod("doPrivileged", new Class[]{PrivilegedExceptionAction.class}).invoke(null, new Object[]{findUnsafe});
                    unsafeInstance = (Unsafe) result;
                } catch (Exception reflectionException) {
                    unsafeInstance = findUnsafe.run();
                }
            } catch (Exception e) {
                // Any failure of the fallback becomes a RuntimeException, which fails class
                // initialization.
                throw new RuntimeException("Could not initialize intrinsics", e);
            }
        }
        unsafe = unsafeInstance;

        try {
            // Offsets are looked up by the field names E, y, x, a and b; if one is renamed,
            // NoSuchFieldException makes class loading fail.
            waitersOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("E"));
            listenersOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("y"));
            valueOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("x"));
            threadOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
            nextOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
        } catch (NoSuchFieldException e2) {
            throw new RuntimeException(e2);
        }
    }

    public UnsafeAtomicHelper(InitToken initToken) {
        // The token is ignored and the superclass gets null.
        super(null);
    }

    @Override
    public final ListenerNode exchangeListeners(FutureState future, ListenerNode newValue) {
        ListenerNode listenerNode;
        // Swaps in newValue and returns the previous head: it rereads future.y and retries the CAS
        // until it succeeds, and returns at once if the field already holds newValue.
        do {
            listenerNode = future.y;
            if (newValue == listenerNode) {
                break;
            }
        } while (!casListeners(future, listenerNode, newValue));
        return listenerNode;
    }

    @Override
    public final WaiterNode exchangeWaiters(FutureState future, WaiterNode newValue) {
        WaiterNode waiterNode;
        do {
            // Same loop for waiters: if E holds node A and newValue is B, a successful CAS of A to
            // B returns A.
            waiterNode = future.E;
            if (newValue == waiterNode) {
                break;
            }
        } while (!casWaiters(future, waiterNode, newValue));
        return waiterNode;
    }

    @Override
    public final void setNext(WaiterNode node, WaiterNode newValue) {
        // A plain putObject store, not a volatile or CAS write.
        unsafe.putObject(node, nextOffset, newValue);
    }

    @Override
    public final void setThread(WaiterNode node, Thread newValue) {
        unsafe.putObject(node, threadOffset, newValue);
    }

    @Override
    public final boolean casListeners(FutureState future, ListenerNode expect, ListenerNode update) {
        // Delegates to UnsafeCas.compareAndSwap with the listeners offset; casValue and casWaiters
        // differ only in the offset.
        return UnsafeCas.compareAndSwap(unsafe, future, listenersOffset, expect, update);
    }

    @Override
    public final boolean casValue(FutureState future, Object expect, Object update) {
        return UnsafeCas.compareAndSwap(unsafe, future, valueOffset, expect, update);
    }

    @Override
    public final boolean casWaiters(FutureState future, WaiterNode expect, WaiterNode update) {
        return UnsafeCas.compareAndSwap(unsafe, future, waitersOffset, expect, update);
    }
}
