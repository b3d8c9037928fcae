/*
 * Shared helpers for parser implementations. One appends elements to a list while rejecting nulls,
 * and restores the list to its prior size before throwing. The final whole-array parseFrom
 * overloads route to the abstract offset/length variants that subclasses implement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public abstract class AbstractByteArrayParser implements ByteArrayParser {

    // Removes everything added since start, then reports the null element.
    public static void rollbackAndThrowNull(List<?> list, int start) {
        // The reported index is the count of elements already appended, which is the position of
        // the null in the source; with start 3 and size 5 the message says index 2.
        int numToString = list.size() - start;
        // The extra 26 covers the 17 characters of "Element at index " plus the 9 of " is null.",
        // so the builder never has to grow.
        StringBuilder sb2 = new StringBuilder(String.valueOf(numToString).length() + 26);
        sb2.append("Element at index ");
        sb2.append(numToString);
        sb2.append(" is null.");
        String message = sb2.toString();
        // Removing from the end keeps the remaining indices valid and leaves the list at exactly
        // its size before the append began.
        for (int j = list.size() - 1; j >= start; j--) {
            list.remove(j);
        }
        throw new NullPointerException(message);
    }

    public static void addAllChecked(Iterable<?> values, List result) {
        // Dereferences values so a null argument fails with NullPointerException before result is
        // touched.
        values.getClass();
        // LazyStringCollection contents are added wholesale, without the per-element null check
        // below.
        if (values instanceof LazyStringCollection) {
            result.addAll((Collection) values);
        } else {
            if (values instanceof Collection) {
                int addedSize = ((Collection<?>) values).size();
                // Pre-sizing applies only to ArrayList and TypeTable; other lists grow as they are
                // filled.
                if (result instanceof ArrayList) {
                    ((ArrayList<?>) result).ensureCapacity(result.size() + addedSize);
                } else if (result instanceof TypeTable) {
                    ((TypeTable) result).ensureCapacity(result.size() + addedSize);
                }

            }
            int originalSize = result.size();
            // Random-access lists are read by index; every other iterable goes through its
            // iterator.
            if (values instanceof List && values instanceof RandomAccess) {
                List<?> list = (List<?>) values;
                final int listSize = list.size();
                for (int i = 0; i < listSize; i = i + 1) {
                    Object value = list.get(i);
                    // The helper always throws, so a null is never added, and everything appended
                    // so far is removed first.
                    if (value == null) {
                        AbstractByteArrayParser.rollbackAndThrowNull(result, originalSize);
                    }
                    result.add(value);

                }

            } else {
                final Iterator<?> iterator = values.iterator();
                Object element2;
                // The add sits in the loop update, so it runs only after the null check in the
                // body has passed.
                for (; iterator.hasNext(); result.add(element2)) {
                    element2 = iterator.next();
                    if (element2 == null) {
                        AbstractByteArrayParser.rollbackAndThrowNull(result, originalSize);
                    }

                }

            }

        }

    }
    public abstract AbstractByteArrayParser parseFrom (byte[] data, int offset, int length) throws InvalidDataException;

    @Override
    public final ByteArrayParser parseFrom(byte[] data, ExtensionLookup extensionRegistry) throws InvalidDataException {
        // Whole-array calls delegate with offset 0 and the full length; a null array throws at
        // data.length.
        return parseFrom(data, 0, data.length, extensionRegistry);
    }

    @Override
    public final ByteArrayParser parseFrom(byte[] input) throws InvalidDataException {
        return parseFrom(input, 0, input.length);
    }

    public abstract AbstractByteArrayParser parseFrom (byte[] data, int offset, int length, ExtensionLookup extensionRegistry) throws InvalidDataException;
}
