/*
 * Picks a logging platform once, during class initialization, and getPlatform returns that choice.
 * A bundled platform wins if its holder class loads and yields a non-null instance. Otherwise each
 * named class is tried in order through its public no-argument constructor, and the first one that
 * constructs is returned.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class LoggingPlatformLoader
{
    public static final LoggingPlatform platform;
    
    public static LoggingPlatform getPlatform() {
        return LoggingPlatformLoader.platform;
    }
    
    public static LoggingPlatform loadPlatform(final String[] array) {
        BundledPlatform bundled = null;
        try {
            bundled = BundledPlatformHolder.instance;
        }
        catch (NoClassDefFoundError noClassDefFoundError) {
            // No bundled platform available; fall back to the named classes.
        }
        if (bundled != null) {
            return bundled;
        }
        final StringBuilder sb = new StringBuilder();
        for (final String s : array) {
            try {
                return (LoggingPlatform)Class.forName(s).getConstructor((Class<?>[])new Class[0]).newInstance(new Object[0]);
            }
            catch (final Throwable t) {
                sb.append('\n');
                sb.append(s);
                sb.append(": ");
                Throwable cause = t;
                // Reflection wraps constructor exceptions in InvocationTargetException, so the
                // underlying cause is reported instead.
                if (t instanceof InvocationTargetException) {
                    cause = t.getCause();
                }
                sb.append(cause);
            }
        }
        sb.insert(0, "No logging platforms found:");
        final String string = sb.toString();
        // Reached only when every name fails or the array is empty, giving a message such as "No
        // logging platforms found:\na.B: java.lang.ClassNotFoundException: a.B".
        throw new IllegalStateException(string);
    }
    
    static {
        // An exception thrown here surfaces as ExceptionInInitializerError on first use of the
        // class.
        platform = loadPlatform(LoggingPlatform.defaultPlatformClassNames());
    }
}
