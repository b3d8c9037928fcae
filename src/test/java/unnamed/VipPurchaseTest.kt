package unnamed

import android.os.Looper
import android.view.View
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.application.MyApplication
import com.dorvetor.flowerframe.ui.activities.settings.SettingsActivity
import com.dorvetor.flowerframe.ui.activities.settings.terms.TermsConditionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VipPurchaseTest {

    @Before
    fun setUp() = resetPreferencesStore()

    @Test
    fun settingsVipRowOpensThePaywallWhichWithoutStoreListsThePlansWithoutPriceCannotBuyLinksTheTermsAndCloses() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The settings' VIP row opens the paywall in the screen's in-app container.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.HOURS) // past the click throttle, which other tests leave set
        activity.findViewById<View>(R.id.tvVip).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val paywall = activity.supportFragmentManager.findFragmentById(R.id.flInAppPurchase) as VipPurchaseFragment
        val binding = paywall.binding

        // The three plans, each enabled (none held), with no store price; the benefits list.
        listOf(binding.monthlyButton, binding.yearlyButton, binding.lifetimeButton).forEach { assertTrue(it.isEnabled) }
        listOf(binding.monthlyPriceText, binding.yearlyPriceText, binding.lifetimePrice).forEach { assertEquals("", it.text.toString()) }
        assertEquals(4, binding.recyclerInApp.adapter!!.itemCount)

        // Buying asks the store, which is not there: the user is told and stays unpaid.
        binding.lifetimeButton.performClick()
        binding.purchaseButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.msg_billing_not_ready), ShadowToast.getTextOfLatestToast())
        assertFalse(MyApplication.get().reOpenShowCondition.condition())
        assertFalse(AppPreferences.getInstance(activity).isPurchased())

        binding.yearlyButton.performClick()
        binding.tvNote.performClick()
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(TermsConditionsActivity::class.java.name, terms.component!!.className)
        assertEquals(2, terms.getIntExtra("EXTRA_MODE", 0))

        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.HOURS) // past the toolbar's click throttle, which other tests leave set
        binding.toolbar.findViewById<View>(R.id.rivAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is VipPurchaseFragment })
    }
}
