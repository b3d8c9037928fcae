/*
 * Static helpers over java.util.Objects: null-tolerant equality and hashing, plus two checks that
 * return their argument or throw NullPointerException, one of them with a caller-supplied message.
 */
package unnamed;

import java.util.Objects;

public abstract class ObjectUtils
{

    public static boolean areEqual(Object left, Object right)
    {
        return Objects.equals(left, right);
    }

    public static int hashOf(Object... values)
    {
        // Objects.hash with no values returns 1, the hash of an empty array.
        return Objects.hash(values);
    }

    public static Object requireNonNullValue(Object value)
    {
        if (value == null)
            throw new NullPointerException();
        else
            return value;
    }

    public static Object requireNonNullWithMessage(Object value, String message)
    {
        if (value == null)
            throw new NullPointerException(message);
        else
            return value;
    }
}
