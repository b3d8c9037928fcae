package unnamed

import coil3.Image
import coil3.asDrawable
import coil3.target.Target

import com.dorvetor.flowerframe.R

/**
 * The adapter passes the same holder twice. onSuccess shows the result as whatever
 * drawable it converts to. Errors keep the placeholder shown.
 */
class PatternPreviewTarget(
    private val placeholderHolder: PatternAdapter.PatternViewHolder,
    private val imageHolder: PatternAdapter.PatternViewHolder,
    private val adapter: PatternAdapter
) : Target {
    override fun onStart(placeholder: Image?) {
        placeholderHolder.imagePattern.setImageResource(R.drawable.effect_0_thumb)
        // Handle the placeholder.
    }

    override fun onSuccess(result: Image) {
        // Handle the successful result.
        imageHolder.imagePattern.setImageDrawable(result.asDrawable(adapter.context.resources))
    }

    override fun onError(error: Image?) {
    }
}
