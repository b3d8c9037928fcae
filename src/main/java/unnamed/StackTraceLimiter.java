/*
 * Shortens a stack trace that is longer than limit by keeping frames from both its head and its
 * tail.
 */
package unnamed;

public class StackTraceLimiter implements StackTraceFilter {

    public final int limit;

    public StackTraceLimiter(int i) {
        this.limit = i;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        int length = stackTraceElementArr.length;
        int i = this.limit;
        // An array no longer than limit is returned as the same array, not as a copy.
        if (length <= i) {
            return stackTraceElementArr;
        }
        // An odd limit gives the head the extra frame; with limit 5 and 10 frames, i2 is 2 and i3
        // is 3, so the result holds frames 0 to 2 and frames 8 and 9.
        int i2 = i / 2;
        int i3 = i - i2;
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[i];
        System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, i3);
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - i2, stackTraceElementArr2, i3, i2);
        return stackTraceElementArr2;
    }
}
