/*
 * Orders ByteSequence values byte by byte, treating bytes as unsigned, and puts a shorter sequence
 * before a longer one that starts with it.
 */
package unnamed;

import java.util.Comparator;

public final class LexicographicArrayComparator implements Comparator {

    @Override
    public final int compare(Object left, Object right) {
        ByteSequence first = (ByteSequence) left;
        ByteSequence second = (ByteSequence) right;
        int minLen = Math.min(first.bytes.length, second.bytes.length);
        for (int i = 0; i < minLen; i++) {
            // Example: byte -1 is 255 unsigned, so it sorts after byte 1, unlike a signed
            // comparison.
            int result = Integer.compare(ByteSequence.toUnsigned(first.byteAt(i)), ByteSequence.toUnsigned(second.byteAt(i)));
            if (result != 0) {
                return result;
            }
        }

        // Example: with equal prefixes, [1,2] sorts before [1,2,0] because it is shorter.
        return Integer.compare(first.bytes.length, second.bytes.length);
    }
}
