/*
 * Captures the value of data.b() once, at construction time.
 */
package unnamed;

public final class PayloadLength {
    public PayloadLength(dle data, byte[] payload) {
        length = data.b();
    }

    public final int length;
}
