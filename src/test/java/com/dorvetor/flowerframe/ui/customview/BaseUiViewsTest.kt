/*
 * Robolectric checks of custom views built on one AppCompatActivity. The toolbars and text views
 * read XML attributes that are given as raw strings, and the toolbars report taps to their
 * listeners. AspectRatioLayout derives its height from its width, DownloadStickersView shows a
 * progress value, ViewScrollCollageShop turns a touch into a selected index, and
 * SpeedyLinearLayoutManager starts a smooth scroll. Taps go through a helper that first moves the
 * main looper clock on, so the toolbars' 500 ms repeat guard never drops a tap.
 */
package com.dorvetor.flowerframe.ui.customview

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.baseui.toolbar.CoreToolbarView
import com.core.gscore.view.AspectRatioLayout
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.utils.SpeedyLinearLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LocaleManager
import unnamed.resetPreferencesStore
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseUiViewsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own fresh activity.
     */
    private val activity: Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Each pair is an attribute id and its raw string value, as written in layout XML; the view
     * resolves the value when it reads its styled attributes.
     */
    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    /** The toolbars drop a tap that comes within 500 ms of the last one. */
    private fun tap(view: View) {
        // Idling for a full second puts the clock past the 500 ms window, whatever time the last
        // tap came.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun toolbarsTakeTheirAttributesAndReportTaps() {
        val calls = mutableListOf<String>()
        val core = CoreToolbarView(activity, attrs(R.attr.title to "Frames", R.attr.showUpDown to "true", R.attr.showAction to "true"))
        core.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            override fun onCategoryClick() { calls += "category" }
            override fun onRefreshClick() { calls += "refresh" }
            override fun onBackClick() { calls += "back" }
        })
        assertEquals("Frames", core.binding.tvTitle.text.toString())
        assertEquals(View.VISIBLE, core.binding.imageUpDown.visibility)
        // The order of the taps sets the order of the expected calls: clTitle gives category,
        // rivAction gives refresh and rivBack gives back.
        tap(core.binding.clTitle)
        tap(core.binding.rivAction)
        tap(core.binding.rivBack)
        assertEquals(listOf("category", "refresh", "back"), calls)
        assertFalse(core.isUp)

        val custom = CustomToolbar(activity, attrs(R.attr.textTitle to "Language", R.attr.showUpDown to "true", R.attr.showBack to "false"))
        custom.setOnToolbarListener(object : CustomToolbar.OnToolbarListener {
            override fun onBackClick() { calls += "custom back" }
            override fun onImageActionClick(view: View) {}
            override fun onTvActionClick() {}
            override fun onUpDownChanged(p0: Boolean) { calls += "custom up $p0" }
        })
        assertEquals("Language", custom.binding.tvTitle.text.toString())
        // showBack "false" removes the back image from layout (GONE), not just from sight.
        assertEquals(View.GONE, custom.binding.imageBack.visibility)
        tap(custom.binding.imageUpDown)
        // A single tap on the arrow reaches the listener as onUpDownChanged(false).
        assertEquals("custom up false", calls.last())
    }

    @Test
    fun textViewsTakeTheirAttributes() {
        val withIcon = TextWithIconView(activity, attrs(R.attr.textTitle to "VIP", R.attr.textGravity to "center"))
        // The title text sits inside the view's first child group, so it is looked up by id from
        // there.
        assertEquals("VIP", (withIcon.getChildAt(0) as ViewGroup).findViewById<android.widget.TextView>(R.id.textView).text.toString())

        val withContent = TextWithIconView2(activity, attrs(R.attr.textTitle to "Title", R.attr.textContent to "Body", R.attr.marginTopContent to "8px"))
        val content = withContent.findViewById<View>(R.id.tvContent)
        val margins = content.layoutParams as ViewGroup.MarginLayoutParams
        // "8px" is read as a pixel dimension, so the top margin is exactly 8 and the margins that
        // were not given stay 0.
        assertEquals(8, margins.topMargin)
        assertEquals(0, margins.leftMargin)

        val qa = TextQAView(activity, attrs(R.attr.index to "2", R.attr.textTitle to "How?", R.attr.textExtend1 to "Like this"))
        val extend1 = qa.findViewById<View>(R.id.tvQAExtend1)
        // The title is prefixed with its index and ". ": index 2 and "How?" give "2. How?".
        assertEquals("2. How?", qa.findViewById<android.widget.TextView>(R.id.tvQATitle).text.toString())
        // Each tap on imageExtend toggles the extra text: the first tap shows it and the second
        // hides it again.
        qa.findViewById<View>(R.id.imageExtend).performClick()
        assertEquals(View.VISIBLE, extend1.visibility)
        qa.findViewById<View>(R.id.imageExtend).performClick()
        assertEquals(View.GONE, extend1.visibility)

        val cell = AspectRatioLayout(activity).apply { setHeightToWidth(1.5f) }
        // The width is exactly 200 and the height unspecified, so the ratio sets the height: 200 ×
        // 1.5 = 300.
        cell.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(300, cell.measuredHeight)

        // The store is reset first, so LocaleManager.init reads fresh preferences and not values
        // left over from another test.
        resetPreferencesStore()
        LocaleManager.init(activity.application)
        val stickers = DownloadStickersView(activity)
        stickers.updateProgress(42)
        // Progress 42 is shown as "42 %", with a space, and the bar is given the same value.
        assertEquals("42 %", stickers.binding.tvProgress.text.toString())
        assertEquals(42, stickers.binding.progressBar.progress)
    }

    @Test
    fun collageShopScrollerReportsTheTouchedIndex() {
        val scroller = ViewScrollCollageShop(activity)
        // The scroller gets a fixed size of 100 × 1000, and idling lays it out before any touch
        // reaches it.
        activity.setContentView(scroller, ViewGroup.LayoutParams(100, 1000))
        shadowOf(Looper.getMainLooper()).idle()
        // With indexes 0, 5 and 12, a tap at (50, 250) gives one onItemSelected with index 2 and
        // selectedPosition 5.
        scroller.setListIndex(listOf(0, 5, 12))
        val selected = mutableListOf<Pair<Int, Int>>()
        var ended = false
        scroller.onListener = object : ViewScrollCollageShop.SelectionListener {
            override fun onSelectionEnd() { ended = true }
            override fun onItemSelected(index: Int, selectedPosition: Int, x: Float, y: Float) { selected += index to selectedPosition }
        }
        val now = SystemClock.uptimeMillis()
        // DOWN and UP come at the same point and time, so this is a tap with no movement, and the
        // UP ends the selection.
        scroller.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50f, 250f, 0))
        scroller.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50f, 250f, 0))
        assertEquals(listOf(2 to 5), selected)
        assertTrue(ended)
    }

    @Test
    fun speedyLayoutManagerScrollsToAnOffScreenPosition() {
        val recycler = RecyclerView(activity)
        val manager = SpeedyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false, 100f)
        recycler.layoutManager = manager
        recycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 50
        }
        activity.setContentView(recycler, ViewGroup.LayoutParams(100, 300))
        shadowOf(Looper.getMainLooper()).idle()
        recycler.smoothScrollToPosition(40)
        // isSmoothScrolling is already true before the looper is idled, which shows the manager
        // started an animated scroll rather than jumping.
        assertTrue(manager.isSmoothScrolling)
    }
}
