package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

/**
 * A source of data that can be fed to message digests.
 */
public interface DigestSource {
    /**
     * Updates the given digests with a range of this source's data.
     * @throws IOException if an I/O error occurs.
     */
    void updateDigests(MessageDigest[] digests, long skip, int length) throws IOException;

    /**
     * Returned as a long while updateDigests takes an int length, so a source larger than an int
     * range needs several calls.
     */
    long getSize();
}
