/*
 * Loads a frame overlay into the download dialog. Once the image is ready, it resizes the overlay
 * view so that a landscape overlay matches the thumbnail's width. Glide calls onResourceReady,
 * which defers to resizeThumbnail on the frame view's queue. That function reads the thumbnail
 * width through the fragment's binding.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ThumbnailTarget(
    private val binding: DialogDownloadBinding,
    private val fragment: UnlockDialogFragment
) : CustomTarget<Drawable>() {

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        // Posting runs the sizing from the view's message queue rather than inside Glide's
        // callback.
        binding.imageFrame.post {
            resizeThumbnail(binding, resource, fragment)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

}

private fun resizeThumbnail(binding: DialogDownloadBinding, drawable: Drawable, fragment: UnlockDialogFragment) {
    val currentHeight = binding.imageFrame.height
    val currentWidth = drawable.intrinsicWidth
    val currentHeightDrawable = drawable.intrinsicHeight

    if (currentWidth > currentHeightDrawable) {

        val thumbnail = fragment.binding?.imageThumbnail
        val thumbnailWidth = thumbnail?.width ?: 0
        // A width of 0 means the thumbnail is missing or not yet measured, so the overlay is shown
        // at its unscaled size.
        if (thumbnailWidth == 0) {
            binding.imageFrame.setImageDrawable(drawable)
            return
        }
        // The drawable is wider than it is tall: scale its height to the thumbnail width
        val newHeightDrawable = thumbnailWidth * currentHeightDrawable / currentWidth
        // Multiplying before dividing keeps integer precision. For example, a 400x200 drawable
        // with a 300 px thumbnail gives 300*200/400 = 150.
        val params = binding.imageFrame.layoutParams
        params.height = newHeightDrawable
        if (params is ViewGroup.MarginLayoutParams) {
            // Keep the frame vertically centered over the freed space
            params.bottomMargin += (currentHeight) - newHeightDrawable
            binding.imageFrame.translationY = params.bottomMargin / 2f
        }
        binding.imageFrame.layoutParams = params
    }
    binding.imageFrame.setImageDrawable(drawable)
}
