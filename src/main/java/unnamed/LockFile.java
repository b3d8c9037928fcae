/*
 * Takes an exclusive lock on a file named after the given path with .lck appended, creating parent
 * directories as needed. lock does nothing while a channel is held, and unlock closes the channel,
 * which releases the lock. A failure while locking closes any opened channel, clears the field and
 * surfaces as IllegalStateException. Checked exceptions are rethrown unchecked through
 * sneakyThrow.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public final class LockFile {

    public final String lockFileName;

    public FileChannel lockChannel;

    public LockFile(String filename) {
        Intrinsics.checkNotNullParameter(filename, "filename");
        // Example: the filename data.db gives the lock file data.db.lck.
        this.lockFileName = filename + ".lck";
    }

    public final void lock() {
        try {
            if (lockChannel != null) {
                return;
            }
            try {
                File lockFile = new File(lockFileName);
                File parentFile = lockFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(lockFile);
                lockChannel = fileOutputStream.getChannel();
                if (lockChannel != null) {
                    // FileChannel.lock with no arguments blocks until an exclusive lock on the
                    // whole file is obtained.
                    lockChannel.lock();
                }
            } catch (Throwable cause) {
                if (lockChannel != null) {
                    // If this close itself throws, that exception escapes to the outer catch
                    // instead of the IllegalStateException.
                    lockChannel.close();
                }
                lockChannel = null;
                throw new IllegalStateException("Unable to lock file: '" + lockFileName + "'.", cause);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final void unlock() {
        try {
            FileChannel channel = lockChannel;
            if (channel == null) {
                return;
            }
            try {
                channel.close();
            } finally {
                // Cleared even when close fails, so a later lock call opens a fresh channel
                // instead of returning early.
                lockChannel = null;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
