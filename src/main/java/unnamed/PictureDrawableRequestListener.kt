/*
 * Glide listener for PictureDrawable loads that sets the target ImageView's layer type by outcome
 * and reports success or failure to an optional callback. Both methods return false, so Glide
 * still applies the resource or error to the target itself.
 */
package unnamed

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * A null callback just skips the notification.
 */
open class PictureDrawableRequestListener(
    private val callback: ((isSuccess: Boolean) -> Unit)?
) : RequestListener<PictureDrawable> {

    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        ((target as ImageViewTarget<*>).view as ImageView).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Software layering lets the picture be drawn. The cast above throws unless the target is
        // an ImageViewTarget holding an ImageView.
        callback?.invoke(true)
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        ((target as ImageViewTarget<*>).view as ImageView).setLayerType(View.LAYER_TYPE_NONE, null)
        // On failure, the layer type is reset to none before false is reported.
        callback?.invoke(false)
        return false
    }
}
