/*
 * Minimal optional that holds one value or nothing, where a null value means empty.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SimpleOptional {

    public final Object value;

    public static SimpleOptional empty() {
        return new SimpleOptional();
    }

    public static SimpleOptional ofNullable(Object value) {
        // Null goes to empty() and any other value to of(), whose constructor would throw on null.
        if (value == null)
            return empty();
        else
            return of(value);
    }

    public static SimpleOptional of(Object value) {
        return new SimpleOptional((Object) value);
    }

    public Object get() {
        Object current = this.value;
        // An empty instance throws NoSuchElementException here instead of returning null.
        if (current == null) {
            throw new NoSuchElementException("No value present");
        } else {
            return this.value;
        }
    }

    public boolean isPresent() {
        return this.value != null;
    }

    public SimpleOptional() {
        this.value = null;
    }

    public SimpleOptional(Object value) {
        // A null argument throws NullPointerException, so only the no-argument constructor
        // produces an empty instance.
        if(value == null)
            throw new NullPointerException("value for optional is empty.");
        else{
            this.value = value;
        }
    }

}
