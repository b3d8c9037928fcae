/*
 * Compresses the bitmap held by a loaded resource into a byte array resource, using JPEG at
 * quality 100 unless another format and quality are given.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapCompressor implements Transcoder {
   public final Bitmap.CompressFormat format;
   public final int quality;

   public BitmapCompressor() {
      this(Bitmap.CompressFormat.JPEG, 100);
   }

   public BitmapCompressor(Bitmap.CompressFormat format, int quality) {
      this.format = format;
      this.quality = quality;
   }

   @Override
   public LoadedResource transcode(LoadedResource toTranscode, LoadOptions options) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      ((Bitmap) toTranscode.get()).compress(this.format, this.quality, stream);
      // The input is recycled only after its bitmap has been fully written to the stream.
      toTranscode.recycle();
      return new ByteArrayResource(stream.toByteArray());
   }
}
