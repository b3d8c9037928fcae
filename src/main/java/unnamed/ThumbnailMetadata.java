/*
 * Metadata holding one presentation timestamp in microseconds, with equality and hashing based on
 * that value alone.
 */
package unnamed;

public final class ThumbnailMetadata implements MediaMetadata {
    public final long presentationTimeUs;

    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same class, so instances of other MediaMetadata types never compare
        // equal.
        if (other == null || ThumbnailMetadata.class != other.getClass()) {
            return false;
        }
        ThumbnailMetadata temp = (ThumbnailMetadata) other;
        long value = this.presentationTimeUs;
        long otherValue = temp.presentationTimeUs;
        return value == otherValue;
    }

    @Override
    public final int hashCode() {
        long temp = this.presentationTimeUs;
        // The 64-bit value is folded to 32 bits by XORing its high and low halves, then 17 and 510
        // are added. A timestamp of 0 hashes to 527 and a timestamp of 1 hashes to 528.
        return ((int) ((temp ^ (temp >>> 32)) + 17)) + 510;
    }

    @Override
    public final String toString() {
        return "ThumbnailMetadata: presentationTimeUs=" + this.presentationTimeUs;
    }
}
