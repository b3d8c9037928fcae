/*
 * Tries a list of image header parsers in order against one image source until one of them gives a
 * usable answer. The source can be a stream, a byte buffer or a file descriptor rewinder. A usable
 * answer is an orientation other than -1, a type other than UNKNOWN, or true from the boolean
 * query. The three callback interfaces each wrap one parser call, and d, h and l loop over the
 * list, stopping at the first useful result. Each public entry point builds a callback that
 * restores the source's position after every parser, so the next parser starts where the first one
 * did.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.ByteBuffers;
import unnamed.BytePool;
import unnamed.PooledBufferedInputStream;

public abstract class ImageHeaderParserUtils {

    /**
     * Per-parser boolean query, run by l, which stops at the first true.
     */
    public interface j {
        boolean a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Per-parser orientation read, run by d, which stops at the first value other than -1.
     */
    public interface k {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Per-parser type read, run by h, which stops at the first value other than UNKNOWN.
     */
    public interface l {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Returns the first orientation that is not -1, leaving later parsers uncalled; an empty list
     * or all parsers answering -1 gives -1. Example: if the parsers answer -1 and then 6, the
     * result is 6 and a third parser is never asked.
     */
    public static int d(List<ImageHeaderParser> list, k reader) throws IOException {
        int size = list.size();
        int orientation = -1;
        for (int index = 0; index < size; index++) {
            orientation = reader.a((ImageHeaderParser) list.get(index));
            if (orientation != -1) {
                break;
            }
        }
        return orientation;
    }

    /**
     * Returns the first type that is not UNKNOWN; an empty list or all parsers answering UNKNOWN
     * gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType h(List<ImageHeaderParser> list, l reader) throws IOException {
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser.ImageType parse = reader.a((ImageHeaderParser) list.get(index));
            if (parse != ImageHeaderParser.ImageType.UNKNOWN) {
                return parse;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * A null stream gives -1 without touching the parsers.
     */
    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, final BytePool bytePool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // reset() after each parser needs mark support, so a stream without it is wrapped in a
        // pooled buffered stream first.
        if (!inputStream.markSupported()) {
            inputStream = new PooledBufferedInputStream(inputStream, bytePool);
        }
        // Mark up to 5 MiB so the stream can be reset after each parser.
        inputStream.mark(5242880);
        // Final copy for the anonymous callback, since inputStream may have been reassigned to the
        // wrapper above.
        final InputStream toRestore = inputStream;
        return d(list, new k() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(toRestore, bytePool);
                } finally {
                    // Runs even when the parser throws, so the stream is back at the mark before
                    // the exception leaves d.
                    toRestore.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives -1; a buffer needs no wrapping because rewinding restores its position.
     */
    public static int getOrientation(List<ImageHeaderParser> list, final ByteBuffer byteBuffer, final BytePool bytePool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return d(list, new k() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, bytePool);
                } finally {
                    // Rewinding after each parser means the next parser reads the same bytes from
                    // the start.
                    ByteBuffers.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * There is no null check here. Each parser gets a new pooled stream over the descriptor, taken
     * after a rewind, so parsers never share a read position.
     */
    public static int getOrientation(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final BytePool bytePool) throws IOException {
        return d(list, new k() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                PooledBufferedInputStream stream = null;
                int orientation;
                try {
                    stream = new PooledBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), bytePool);
                    orientation = imageHeaderParser.getOrientation(stream, bytePool);
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                // The success path does the same cleanup, so the next parser or caller finds the
                // descriptor rewound.
                stream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * Returns true at the first parser that answers true; an empty list gives false.
     */
    public static boolean l(List<ImageHeaderParser> list, j reader) throws IOException {
        int size = list.size();
        for (int index = 0; index < size; index++) {
            if (reader.a((ImageHeaderParser) list.get(index))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stream form of the boolean query: a null stream gives false, otherwise the same
     * mark-and-reset rule as getOrientation applies around each call to b.
     */
    public static boolean j(List<ImageHeaderParser> list, InputStream inputStream, final BytePool bytePool) throws IOException {
        if (inputStream == null) {
            return false;
        }
        if (!inputStream.markSupported()) {
            inputStream = new PooledBufferedInputStream(inputStream, bytePool);
        }
        // Mark up to 5 MiB so the stream can be reset after each parser.
        inputStream.mark(5242880);
        final InputStream toRestore = inputStream;
        return l(list, new j() {
            @Override
            public boolean a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.b(toRestore, bytePool);
                } finally {
                    toRestore.reset();
                }
            }
        });
    }

    /**
     * Buffer form of the boolean query through d on each parser, with the buffer rewound after
     * every call.
     */
    public static boolean k(List<ImageHeaderParser> list, final ByteBuffer byteBuffer, final BytePool bytePool) throws IOException {
        if (byteBuffer == null) {
            return false;
        }
        return l(list, new j() {
            @Override
            public boolean a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.d(byteBuffer, bytePool);
                } finally {
                    ByteBuffers.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Descriptor form of the boolean query, with a fresh pooled stream per parser and a release
     * and rewind on both paths.
     */
    public static boolean i(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final BytePool bytePool) throws IOException {
        return l(list, new j() {
            @Override
            public boolean a(ImageHeaderParser imageHeaderParser) throws IOException {
                PooledBufferedInputStream stream = null;
                boolean result;
                try {
                    stream = new PooledBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), bytePool);
                    result = imageHeaderParser.b(stream, bytePool);
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                stream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return result;
            }
        });
    }

    /**
     * Type detection on a stream, with a null stream giving UNKNOWN; bytePool is used only for the
     * wrapper, since getType takes just the stream.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, BytePool bytePool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new PooledBufferedInputStream(inputStream, bytePool);
        }
        // Mark up to 5 MiB so the stream can be reset after each parser.
        inputStream.mark(5242880);
        final InputStream toRestore = inputStream;
        return h(list, new l() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(toRestore);
                } finally {
                    toRestore.reset();
                }
            }
        });
    }

    /**
     * Buffer type detection needs no pool, because nothing is wrapped and only the rewind restores
     * state.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(list, new l() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    ByteBuffers.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Descriptor type detection, cleaning up in the same order as the other descriptor forms:
     * release the stream, then rewind.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final BytePool bytePool) throws IOException {
        return h(list, new l() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                PooledBufferedInputStream stream = null;
                ImageHeaderParser.ImageType type;
                try {
                    stream = new PooledBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), bytePool);
                    type = imageHeaderParser.getType(stream);
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                stream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return type;
            }
        });
    }
}
