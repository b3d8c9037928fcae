/*
 * Stores a caller-chosen ColorSpace as the preferred color space on a BitmapFactory.Options object
 * used for decoding.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class BitmapOptions {
  public static void setColorSpace(BitmapFactory.Options decodeOptions, ColorSpace colorSpace) {
    decodeOptions.inPreferredColorSpace = colorSpace;
  }
}
