/*
 * Indexed sequence that reads items from a frozen list, sized to the list's length when
 * constructed.
 */
package unnamed;

public final class ListBackedSequence extends IndexedSequence {
	public final FrozenList list;

	public ListBackedSequence(FrozenList list, int offset) {
		super(list.size(), offset);
		this.list = list;
	}

	@Override
	public final Object getItem(int index) {
		return list.get(index);
	}
}
