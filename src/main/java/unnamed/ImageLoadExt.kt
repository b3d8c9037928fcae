/*
 * A single Glide chain runs a thumbnail request alongside the full one, and an anonymous listener
 * turns Glide's outcome into one of two plain callbacks.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Loads [url] into the view with Glide, [thumb] first as its thumbnail; reports the outcome. */
fun ImageView.loadImage(url: String, thumb: String, failedCallback: () -> Unit, successCallback: () -> Unit) {
    // Only the full request carries this listener, so the thumbnail finishing alone triggers
    // neither callback.
    Glide.with(this).load(url)
        .thumbnail(Glide.with(this).load(thumb))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                failedCallback()
                // Returning false leaves failure handling to Glide and the target, so the callback
                // only observes the failure.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                successCallback()
                // False here too, so Glide still sets the drawable into the view after the
                // callback runs.
                return false
            }
        })
        .into(this)
}
