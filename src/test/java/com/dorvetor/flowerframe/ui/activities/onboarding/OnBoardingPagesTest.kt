/*
 * Walks the onboarding screen through its four pages by tapping each page's Next control and
 * recording each page's title, then checks that the tap on the last page opens the home screen and
 * finishes onboarding. Each page's fragment is looked up by the tag "f" plus its index, and the
 * test reads it only after idling the main looper, so the pager has created it. The final asserts
 * run only after one more full idle, so the work posted by the last tap has been recorded.
 */
package com.dorvetor.flowerframe.ui.activities.onboarding

import android.os.Looper
import android.os.SystemClock
import com.dorvetor.flowerframe.ui.activities.home.MainActivity
import com.dorvetor.flowerframe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.*
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnBoardingPagesTest {

    @Test
    fun nextMovesThroughTheWelcomeAndTutorialPagesAndStartFinishesOnTheLast() {
        val host = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        // The screen itself moves its pager on Skip and opens home on Finish; its pages are
        // injected from the graph (Hilt bases), so they are hosted on the real screen.
        val titles = mutableListOf<String>()
        repeat(4) { page ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val fragment = host.supportFragmentManager.findFragmentByTag("f$page") as ViewBindingFragment<*>
            val root = fragment.requireView()
            titles += root.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString()
            // Only the fourth page (index 3) is expected to show the start text on its Next
            // control; the earlier pages are checked only through their titles.
            if (page == 3) assertEquals(host.getString(R.string.text_start), root.findViewById<android.widget.TextView>(R.id.tvNext).text)
            // Moves the clock on by 600 ms before each tap, so consecutive taps are never made at
            // the same instant.
            SystemClock.sleep(600)
            root.findViewById<android.view.View>(R.id.tvNext).performClick()
        }
        // Drains what the last tap posted, so the started activity and the finishing flag are in
        // place before they are asserted.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(host.getString(R.string.text_welcome), host.getString(R.string.text_tutorial_1),
            host.getString(R.string.text_tutorial_2), host.getString(R.string.text_tutorial_3)), titles)
        // After the tap on the last page, the pager stays on index 3 rather than moving on, since
        // that tap leaves the screen instead.
        assertEquals(3, host.binding.viewPager.currentItem)
        assertEquals(MainActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        assertTrue(host.isFinishing)
    }
}
