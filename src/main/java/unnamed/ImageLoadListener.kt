/*
 * Adapts Glide's two-method listener to one boolean callback, for callers that only need to know
 * whether the load ended with an image.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** A Glide listener that tells [onLoaded] whether the image loaded (true) or failed (false). */
class ImageLoadListener(private val onLoaded: (Boolean) -> Unit) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        onLoaded(false)
        // Both methods return false, so Glide still delivers the image or the error to its target;
        // this class only reports the outcome.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onLoaded(true)
        return false
    }
}
