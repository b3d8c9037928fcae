/*
 * SearchSeeker set up with a TimestampConverter and a TimestampSeeker over dataSource, using the
 * given duration and stream length.
 */
package unnamed;

public final class TransportStreamSource extends SearchSeeker {
    public TransportStreamSource(TimestampSource dataSource, long duration, long streamLength) {
        super(new TimestampConverter(), new TimestampSeeker(dataSource, null), duration, 0L, duration + 1, 0L, streamLength, 188L, 1000);
    }

    /**
     * Reads four bytes from offset as a big-endian int, e.g. 00 00 01 02 gives 258.
     */
    public static int readIntBigEndian(byte[] bytes, int offset) {
        return (bytes[offset + 3] & 0xFF) | ((bytes[offset] & 0xFF) << 24) | ((bytes[offset + 1] & 0xFF) << 16) | ((bytes[offset + 2] & 0xFF) << 8);
    }
}
