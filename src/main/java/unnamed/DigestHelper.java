package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Holds a {@link MessageDigest} shared by all instances.
 */
public abstract class DigestHelper {
    public static final Object lock = new Object();

    public abstract byte[] digestBytes(String input);

    public final MessageDigest getDigest() {
        synchronized (lock) {
            MessageDigest current = digest;
            if (current != null) {
                return current;
            }
            // Two attempts; a failure leaves the digest null.
            for (int i = 0; i < 2; i++) {
                try {
                    digest = MessageDigest.getInstance("");
                } catch (NoSuchAlgorithmException ignored) {
                }
            }
            return digest;
        }
    }

    public static MessageDigest digest;
}
