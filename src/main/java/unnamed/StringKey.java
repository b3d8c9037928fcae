/*
 * Identifier wrapping a single string. equals, hashCode and toString all delegate to that string,
 * so keys with equal text are interchangeable in hash-based collections.
 */
package unnamed;

public final class StringKey implements Identifier {
    public final String value;

    public StringKey(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only other StringKey instances can be equal, even if another Identifier wraps the same
        // text.
        if (!(obj instanceof StringKey)) {
            return false;
        }
        StringKey stringKey = (StringKey) obj;
        return this.value.equals(stringKey.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
