/*
 * WorkHandle that yields a value, either by resolving it with a continuation or by reading it
 * directly.
 */
package unnamed;

public interface ValueSource extends WorkHandle {
    Object resolve(Continuation continuation);

    Object getValue();
}
