/*
 * Stores a key string and an l1b value; e casts its argument to p6b, calls x with both, then
 * returns u2g.a applied to it.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ValueBinding implements c2g {
    public final String key;
    public final l1b value;

    public ValueBinding(String key, l1b value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final ListenableFuture e(Object obj) {
        p6b target = (p6b) obj;
        target.x(this.key, this.value);
        return u2g.a(target);
    }
}
