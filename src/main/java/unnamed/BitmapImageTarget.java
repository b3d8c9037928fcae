/*
 * Image target that shows a loaded resource by casting it to Bitmap and setting it on the wrapped
 * ImageView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageTarget extends ImageViewTarget {
    public BitmapImageTarget(ImageView imageView) {
        super(imageView);
    }

    /**
     * Any resource that is not a Bitmap fails here with ClassCastException.
     */
    @Override
    public void setResource(Object resource) {
        showBitmap((Bitmap) resource);
    }

    public void showBitmap(Bitmap bitmap) {
        ((ImageView) this.view).setImageBitmap(bitmap);
    }
}
