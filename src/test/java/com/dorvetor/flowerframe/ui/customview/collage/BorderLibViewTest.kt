/*
 * Checks BorderLibView's seek panel. Default border values position the bars, a user move on the
 * outer bar reports the value scaled by outerMax and shows the bar's raw progress, and the reset
 * link restores the reset border and reports it through onBorderApplied. The reset link is enabled
 * only while the bars differ from the default.
 */
package com.dorvetor.flowerframe.ui.customview.collage

import android.app.Application
import android.widget.SeekBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.editor.Border
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BorderLibViewTest {
    @Test
    fun reportsTheValuesOfItsBarsAndResetsToTheDefault() {
        val view = BorderLibView(ApplicationProvider.getApplicationContext<Application>())
        // Outer values map to bar progress 0–100 of outerMax: a value of 10 gives 10 / 40 × 100 =
        // 25, and progress 50 gives 50 × 40 / 100 = 20.
        view.outerMax = 40f
        val outers = mutableListOf<Float>()
        var applied: Border? = null
        view.onChangeBorderListener = object : BorderLibView.BorderChangeListener {
            override fun onOuterChanging(value: Float) { outers += value }
            override fun onInnerChanging(value: Float) {}
            override fun onBorderChanging(value: Float) {}
            override fun onCornerChanging(value: Float) {}
            override fun onTrackingChanged(tracking: Boolean, sync: Boolean) {}
            override fun onBorderApplied(border: Border) { applied = border }
        }
        view.setDefaultBorder(inner = 20f, outer = 10f, corner = 30f)
        // The border used by reset is set apart from the current values set just above.
        view.setDefaultBorderReset(Border(outer = 10f, inner = 20f, corner = 30f, border = 0f))
        view.showSeekPanels(borderMode = false, cornerMode = true)
        val outer = view.findViewById<SeekBar>(R.id.seekBarOuter)
        val reset = view.findViewById<TextView>(R.id.tvReset)
        assertEquals(25, outer.progress)
        assertFalse(reset.isEnabled)

        outer.progress = 50
        // The listener is called directly with fromUser true, as a drag would call it; the outers
        // list ends up holding only this change.
        shadowOf(outer).onSeekBarChangeListener.onProgressChanged(outer, 50, true)
        assertEquals(listOf(20f), outers)
        // The label shows the bar's progress, 50, not the scaled value 20.
        assertEquals("50", view.findViewById<TextView>(R.id.tvProgressOuter).text.toString())
        assertTrue(reset.isEnabled)

        // The click goes to the layoutReset container, while the enabled state is read from its
        // tvReset label.
        view.findViewById<android.view.View>(R.id.layoutReset).performClick()
        assertEquals(25, outer.progress)
        assertFalse(reset.isEnabled)
        // The applied border carries the outer value 10 from the reset border, not the 20 reported
        // during the drag.
        assertEquals(10f, applied!!.outer)
    }
}
