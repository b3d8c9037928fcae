/*
 * Entry-set view over a CompactMap that reads and removes entries in place rather than holding its
 * own data. Each operation first asks the map for a delegate Map and, if one exists, forwards to
 * that map's entry set. Otherwise it works on the compact storage directly, through index lookups,
 * the shared hashing helper and a dedicated iterator. Removal changes the backing map's count and
 * modification counter, so the view and the map stay in step.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class CompactMapEntrySet extends AbstractSet
{

    /**
     * The backing {@link CompactMap} instance.
     */
    public final CompactMap backingMap;


    /**
     * Creates a new {@link CompactMapEntrySet}.
     *
     * @param backingMap
     *        The backing {@link CompactMap} instance.
     * @param marker
     *        Unused.
     */
    public CompactMapEntrySet(CompactMap backingMap, byte[] marker)
    {

        // A null map fails here with NullPointerException rather than on first use.
        Objects.requireNonNull(backingMap);
        this.backingMap = backingMap;
    }


    @Override
    public void clear()
    {

        backingMap.clear();
    }


    @Override
    public boolean contains(Object o)
    {

        final CompactMap backingMap = this.backingMap;
        // A non-null delegate means the contents live in an ordinary Map, so the compact arrays
        // are not consulted.
        final Map delegate = backingMap.getDelegate();
        if (delegate != null) {
            return delegate.entrySet().contains(o);
        }
        if (o instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry) o;
            final int index = backingMap.indexOf(entry.getKey());
            // An entry matches only when its key is present and the stored value equals the given
            // one, so for a map holding k=1 the entry k=2 is not contained; Objects.equals lets
            // null values match.
            return index != -1 && Objects.equals(backingMap.valueAt(index), entry.getValue());
        }

        return false;
    }


    @Override
    public Iterator iterator()
    {

        final CompactMap backingMap = this.backingMap;
        final Map delegate = backingMap.getDelegate();
        return delegate != null
            ? delegate.entrySet().iterator()
            : new CompactHashIterator(backingMap);
    }


    @Override
    public boolean remove(Object o)
    {

        final CompactMap backingMap = this.backingMap;
        final Map delegate = backingMap.getDelegate();
        if (delegate != null) {
            return delegate.entrySet().remove(o);
        }
        if (o instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry) o;
            // An unallocated map holds no entries, so nothing is removed and the method falls
            // through to false.
            if (!backingMap.isUnallocated()) {
                int hashSize = backingMap.hashSize();
                // Both the key and the value are handed to the lookup, which yields -1 when no
                // matching slot is found.
                int index = CompactMapHashing.findEntry(
                    entry.getKey(),
                    entry.getValue(),
                    hashSize,
                    backingMap.getTable(),
                    backingMap.getEntries(),
                    backingMap.getKeys(),
                    backingMap.getValues()
                );
                if (index != -1) {

                    // Each successful removal lowers the count by exactly one and bumps the
                    // modification counter once.
                    backingMap.removeEntry(index, hashSize);
                    backingMap.setCount(backingMap.getCount() - 1);
                    backingMap.incrementModCount();

                    return true;
                }
            }
        }

        return false;
    }


    @Override
    public int size()
    {
        return backingMap.size();
    }
}
