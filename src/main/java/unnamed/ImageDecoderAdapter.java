/*
 * Adapts the general DataDecoder interface to ByteBuffer input. It casts the data, wraps the
 * buffer in an ImageDecoder.Source and hands that to an ImageSourceDecoder with the requested size
 * and options. It accepts every buffer it is offered.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ImageDecoderAdapter implements DataDecoder {
    public final ImageSourceDecoder bitmapDecoder = new ImageSourceDecoder();

    @Override
    public boolean handles(Object data, DecodeOptions options) {
        // Data that is not a ByteBuffer fails here with ClassCastException.
        return supportsBuffer((ByteBuffer) data, options);
    }

    @Override
    public DecodedResource decode(Object data, int width, int height, DecodeOptions options) throws IOException {
        return decodeBuffer((ByteBuffer) data, width, height, options);
    }

    public boolean supportsBuffer(ByteBuffer byteBuffer, DecodeOptions options) {
        return true;
    }

    public DecodedResource decodeBuffer(ByteBuffer byteBuffer, int i, int i2, DecodeOptions options) throws IOException {
        // ImageDecoder.createSource needs Android API 28 or later.
        ImageDecoder.Source createSource = ImageDecoder.createSource(byteBuffer);
        return this.bitmapDecoder.decodeSource(createSource, i, i2, options);
    }
}
