/*
 * Binary heap of HeapNode ordered by comparing getPriority values. Nodes sit in slots 1 to size
 * with slot 0 unused, so a node at i has children 2i and 2i+1 and parent i >> 1. Each node's index
 * field mirrors its slot and becomes -1 on removal, which lets remove work in place without
 * searching. add sifts a new node up from the new last slot; remove fills the gap with the last
 * node and sifts that node.
 */
package unnamed;

public final class MinHeap {
	public int size;
	public HeapNode[] heap;

	public MinHeap() {
		heap = new HeapNode[8];
	}

	public final void add(HeapNode node) {
		RuntimeChecks.paramNotNull(node, "node");
		int size = this.size + 1;
		this.size = size;
		HeapNode[] heap = this.heap;
		// The array doubles as soon as size reaches its length, which keeps slot size in range.
		// For example, the eighth add on the initial length 8 grows the array to 16 before slot 8
		// is written.
		if (size == heap.length) {
			HeapNode[] tmp = new HeapNode[size*2];
			ArrayCopying.copyIntoDefaults(heap, tmp, 0, 0,0, 14, null);
			this.heap = tmp;
		}
		siftUp(size, node);
	}

	// Root of the heap; null while the heap is empty.
	public final HeapNode peek() {
		return heap[1];
	}

	public final void siftDown(
		int index,
		HeapNode e
	) {
		int left;
		while (true) {
			left = index << 1;
			int right = left + 1;
			HeapNode node;
			if (right <= size) {
				node = heap[left];
				RuntimeChecks.notNull(node);
				HeapNode rightNode = heap[right];
				RuntimeChecks.notNull(rightNode);
				if (RuntimeChecks.compare(0L, rightNode.getPriority() - node.getPriority()) >= 0) {
					node = rightNode;
				}
			} else if (left <= size) {
				node = heap[left];
				RuntimeChecks.notNull(node);
			} else {
				break;
			}
			if (RuntimeChecks.compare(0L, node.getPriority() - e.getPriority()) <= 0) break;
			int next = node.index;
			node.index = index;
			heap[index] = node;
			index = next;
		}
		heap[index] = e;
		e.index = index;
	}

	public final void siftUp(
		int index,
		HeapNode e
	) {
		while (true) {
			int parent = index >> 1;
			if (parent == 0) break;
			HeapNode parentNode = heap[parent];
			RuntimeChecks.notNull(parentNode);
			if (RuntimeChecks.compare(0L, e.getPriority() - parentNode.getPriority()) <= 0) break;
			parentNode.index = index;
			heap[index] = parentNode;
			index = parent;
		}
		heap[index] = e;
		e.index = index;
	}

	/**
	 * Example: removing the node in slot 2 of a five-node heap clears slot 5 and drops size to 4.
	 * It then moves the old slot-5 node into slot 2, placing or sifting it by comparing its
	 * priority with the removed node's.
	 */
	public final void remove(HeapNode node) {
		RuntimeChecks.paramNotNull(node, "node");
		int index = node.index;
		if (index == -1) throw new IllegalArgumentException("Failed requirement.");
		int size = this.size;
		HeapNode last = heap[size];
		RuntimeChecks.notNull(last);
		node.index = -1;
		heap[size] = null;
		this.size = size - 1;
		if (node == last) return;
		int order = RuntimeChecks.compare(0L, last.getPriority() - node.getPriority());
		if (order == 0) {
			heap[index] = last;
			last.index = index;
			return;
		}
		if (order < 0) {
			siftDown(index, last);
			return;
		}
		siftUp(index, last);
	}
}
