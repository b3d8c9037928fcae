/*
 * Pulses a frame view by scaling it between 1 and 1.05 until stopped or detached; start and stop
 * share one animator field, so a stop resets the scale to 1.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The paywall's purchase button frame: [start] makes it pulse to draw the eye, [stop] ends that. */
class PromoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var pulse: ObjectAnimator? = null

    fun start() {
        // A start while already pulsing is ignored, so only one animator runs.
        if (pulse != null) return
        pulse = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.05f),
            PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.05f),
        ).apply {
            duration = 600L
            repeatCount = ValueAnimator.INFINITE
            // With reverse mode each 600 ms pass alternates direction: it grows, then shrinks, a
            // 1.2 s cycle.
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    fun stop() {
        pulse?.cancel()
        pulse = null
        scaleX = 1f
        scaleY = 1f
    }

    /**
     * This ends the endless animator once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
