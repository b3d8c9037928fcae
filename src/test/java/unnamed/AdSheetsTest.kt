package unnamed

import android.os.Looper
import com.dorvetor.flowerframe.ui.activities.settings.qa.QAActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdSheetsTest {
    // The sheets stand on Hilt bases, so they are shown on one of the app's (Hilt) screens.
    private val activity = Robolectric.buildActivity(QAActivity::class.java).setup().get()

    @Test
    fun exitSheetConfirmLeavesAndCloseOnlyDismisses() {
        var left = 0
        val sheet = BannerAdFragment()
        sheet.setListener { left++ }
        sheet.show(activity.supportFragmentManager, "exit")
        shadowOf(Looper.getMainLooper()).idle()

        sheet.binding.btnConfirm.performClick()
        assertEquals(1, left)

        sheet.binding.btnClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, left)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun reconnectSheetRetryRunsItsCallbackAndCloses() {
        val calls = mutableListOf<String>()
        val sheet = ReconnectBottomSheet()
        sheet.reconnectCallback = { calls += "retry" }
        sheet.cancelCallback = { calls += "cancel" }
        sheet.show(activity.supportFragmentManager, "reconnect")
        // A tap within half a second of the last handled one (shared by all views) is a repeat;
        // each test's clock starts anew, so the last tap is cleared and the clock moved past it.
        lastClickTime = 0L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertFalse(sheet.isCancelable)
        sheet.binding.tvReconnect.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("retry"), calls)
        assertFalse(sheet.isAdded)
    }
}
