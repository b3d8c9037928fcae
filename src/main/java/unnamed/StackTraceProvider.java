/*
 * Supplies stack trace elements for a class between start and end bounds.
 */
package unnamed;

public interface StackTraceProvider {
    StackTraceElement[] getStackTrace(Class cls, int start, int end);
}
