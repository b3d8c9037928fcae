/*
 * Reads a sequence of ByteBuffers as one InputStream: a cursor walks each non-empty buffer in
 * turn, reading from the backing array when there is one and by absolute get otherwise, and moves
 * on when the current buffer runs out.
 */
package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class ByteBufferInputStream extends InputStream {
  public Iterator iterator;
  public ByteBuffer currentBuffer;
  /**
   * The total is counted up front; currentIndex equals it only once the iterator is exhausted,
   * which read treats as end of stream.
   */
  public int bufferCount;
  public int currentIndex;
  public boolean hasArray;
  public byte[] array;
  public int arrayOffset;
  public int currentPosition;

  public ByteBufferInputStream(Iterable<ByteBuffer> iterable) {
    this.iterator = iterable.iterator();
    this.bufferCount = 0;
    for (ByteBuffer buffer : iterable) {
      this.bufferCount++;
    }
    // Starts at -1 so the first advance lands on 0. With two buffers it runs 0, 1, then 2, and 2
    // equals bufferCount.
    this.currentIndex = -1;
    // If every buffer is empty, advanceBuffer has already pushed currentIndex up to bufferCount,
    // so the first read returns -1.
    if (!advanceBuffer()) {
      this.currentBuffer = j1h.b;
      this.currentPosition = 0;
    }
  }

  public final boolean advanceBuffer() {
    // Skip buffers that have nothing left to read.
    do {
      this.currentIndex++;
      if (!this.iterator.hasNext()) {
        return false;
      }
      this.currentBuffer = (ByteBuffer) this.iterator.next();
    } while (!this.currentBuffer.hasRemaining());
    this.currentPosition = this.currentBuffer.position();
    if (this.currentBuffer.hasArray()) {
      this.hasArray = true;
      this.array = this.currentBuffer.array();
      this.arrayOffset = this.currentBuffer.arrayOffset();
    } else {
      this.hasArray = false;
      this.array = null;
    }
    return true;
  }

  public final void advancePosition(int i) {
    this.currentPosition += i;
    // Only an exact hit on the limit moves to the next buffer, which is why a single read never
    // crosses a buffer boundary.
    if (this.currentPosition == this.currentBuffer.limit()) {
      advanceBuffer();
    }
  }

  @Override
  public final int read() {
    if (this.currentIndex == this.bufferCount) {
      return -1;
    }
    int position;
    if (this.hasArray) {
      position = this.array[this.currentPosition + this.arrayOffset] & 255;
      advancePosition(1);
      return position;
    }
    position = this.currentBuffer.get(this.currentPosition) & 255;
    advancePosition(1);
    return position;
  }

  @Override
  public final int read(byte[] bArr, int i, int i2) {
    if (this.currentIndex == this.bufferCount) {
      return -1;
    }
    // Copies at most what is left in the current buffer, so asking for 10 bytes with 4 left
    // returns 4.
    int i3 = this.currentBuffer.limit() - this.currentPosition;
    if (i2 <= i3) {
      i3 = i2;
    }
    int i4;
    if (this.hasArray) {
      System.arraycopy(this.array, this.currentPosition + this.arrayOffset, bArr, i, i3);
      advancePosition(i3);
    } else {
      i4 = this.currentBuffer.position();
      // The position is set only for the relative bulk get and then restored, so the buffer's own
      // position is unchanged after the call.
      this.currentBuffer.position(this.currentPosition);
      this.currentBuffer.get(bArr, i, i3);
      this.currentBuffer.position(i4);
      advancePosition(i3);
    }
    return i3;
  }
}
