/*
 * Once the parent view finishes a layout pass, sets the controller's drag limits from its height:
 * the minimum is 30% of it and the maximum is 85% less the panel's height.
 */
package unnamed

import android.view.View

internal class PanelLayoutListener(
    private val controller: SlidingPanelController,
    private val panel: View,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Detached first so the limits are set only once.
        v.removeOnLayoutChangeListener(this)
        controller.minBottomMargin = (v.height * 0.3).toFloat()
        controller.maxBottomMargin = (v.height * 0.85 - panel.height).toFloat()
    }
}
