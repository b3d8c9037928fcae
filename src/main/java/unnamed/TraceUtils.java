/*
 * Static pass-throughs to android.os.Trace; each beginSection must pair with endSection on the
 * same thread.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceUtils {
    public static void endSection() {
        Trace.endSection();
    }

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }
}
