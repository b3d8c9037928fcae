/*
 * Declares a pool of Bitmaps: put stores one, get and obtain request one by size and config.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {

    void trim(int level);

    void clear();

    void setScale(float scale);

    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap obtain(int width, int height, Bitmap.Config config);
}
