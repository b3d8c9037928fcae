/*
 * Walks the positions of a string and yields each index as a StringValue holding its decimal text,
 * so "abc" yields "0", "1", "2". The source is re-read on every call, so a length change during
 * iteration moves the end.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class IndexIterator implements Iterator {
    public final StringValue source;
    public int index;

    public IndexIterator(StringValue source) {
        Objects.requireNonNull(source);
        this.source = source;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        String str = this.source.getValue();
        return this.index < str.length();
    }

    @Override
    public final Object next() {
        String str = this.source.getValue();
        int current = this.index;
        if (current < str.length()) {
            this.index = current + 1;
            return new StringValue(String.valueOf(current));
        }
        throw new NoSuchElementException();
    }
}
