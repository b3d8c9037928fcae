/*
 * Helpers for writing to text sinks. writeTo serializes a TreeNode through Adapters.TREE_NODE, and
 * asWriter turns any Appendable into a Writer, returning it unchanged when it already is one.
 * AppendableWriter forwards writes, flush and close to its Appendable. Char array writes go
 * through a reusable CharSequenceBuffer, so the array is not first turned into a String.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

public abstract class Writers {
    public static void writeTo(TreeNode node, TreeWriter writer) {
        Adapters.TREE_NODE.write(writer, node);
    }

    public static Writer asWriter(final Appendable appendable) {
        return appendable instanceof Writer ? (Writer) appendable : new AppendableWriter(appendable);
    }

    public static final class AppendableWriter extends Writer {
        public final Appendable appendable;
        /**
         * One buffer per writer, re-pointed at the caller's array on each array write.
         */
        public final CharSequenceBuffer buffer = new CharSequenceBuffer();

        /**
         * Reusable view over a char array, so that array writes can go through {@link Appendable#append}.
         */
        public static class CharSequenceBuffer implements CharSequence {
            public char[] chars;
            public String string;

            public CharSequenceBuffer() {
            }

            public void setChars(char[] cArr) {
                this.chars = cArr;
                // Dropping the cached string makes toString reflect the new array.
                this.string = null;
            }

            @Override
            public char charAt(int i) {
                return this.chars[i];
            }

            @Override
            public int length() {
                // Length is the whole array, not the written range; append's start and end pick
                // the range.
                return this.chars.length;
            }

            @Override
            public CharSequence subSequence(int i, int i2) {
                // Turns start and end into a count, so (2, 5) gives a 3-char string.
                return new String(this.chars, i, i2 - i);
            }

            @Override
            public String toString() {
                // Built lazily and cached until setChars is next called.
                if (this.string == null) {
                    this.string = new String(this.chars);
                }
                return this.string;
            }
        }

        public AppendableWriter(Appendable appendable) {
            this.appendable = appendable;
        }

        @Override
        public void write(int i) throws IOException {
            // Only the low 16 bits of i are kept, as a char.
            this.appendable.append((char) i);
        }

        @Override
        public void write(char[] cArr, int i, int i2) throws IOException {
            this.buffer.setChars(cArr);
            // Writer passes offset and length but Appendable wants start and end, so end is offset
            // plus length; offset 3 with length 4 appends indices 3 to 7.
            this.appendable.append(this.buffer, i, i2 + i);
        }

        @Override
        public void flush() throws IOException {
            Appendable appendable = this.appendable;
            // Only a Flushable appendable is flushed; for others flush does nothing.
            if (appendable instanceof Flushable) {
                ((Flushable) appendable).flush();
            }
        }

        @Override
        public void close() throws IOException {
            Appendable appendable = this.appendable;
            // Only a Closeable appendable is closed; for others close does nothing.
            if (appendable instanceof Closeable) {
                ((Closeable) appendable).close();
            }
        }

        @Override
        public void write(String str, int i, int i2) throws IOException {
            Objects.requireNonNull(str);
            // Same offset-and-length to start-and-end conversion as the char array write.
            this.appendable.append(str, i, i2 + i);
        }

        @Override
        public Writer append(CharSequence charSequence, int i, int i2) throws IOException {
            // Writer.append already takes start and end, so they pass through unchanged.
            this.appendable.append(charSequence, i, i2);
            return this;
        }

        @Override
        public Writer append(CharSequence charSequence) throws IOException {
            this.appendable.append(charSequence);
            return this;
        }
    }

}
