/*
 * Reflective task that calls a method with no receiver and no arguments, then stores the String it
 * returns in the signal builder.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class StringMethodTask extends ReflectiveTask
{
    public StringMethodTask(final TaskContext context, final String s, final String s2, final SignalBuilder builder, final int i, final int i2) {
        super(context, "PmZORt2h3FILlRchj3l8QFpH1b4WBi8LAKFq8qXvSXgGWHByOiAJxaqMK9WTkxzB", "Ox9pwA3q5rQlMBzEDon4rkkaCQKobYrTzCeXynI9J3y=", builder, i, 89);
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        // A null receiver works only if the reflected method is static; the result is cast to
        // String, so another return type throws ClassCastException.
        final String s = (String)super.method.invoke(null, null);
        // Writes to the builder are made while holding its lock, in the same way as the other
        // builder writers here.
        synchronized (this.builder) {
            this.builder.setStringValue(s);
        }
    }
}
