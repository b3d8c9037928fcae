/*
 * Iterator that yields one value, which may be null, exactly once and then reports that it is
 * exhausted.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleItemIterator extends ReadOnlyIterator {
    public boolean consumed;
    public final Object value;

    public SingleItemIterator(Object value) {
        this.value = value;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override // java.util.Iterator
    public final Object next() {
        // A second call finds consumed set and throws NoSuchElementException; setting the public
        // consumed field beforehand ends iteration early.
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        throw new NoSuchElementException();
    }
}
