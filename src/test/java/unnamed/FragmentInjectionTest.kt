/*
 * Checks Hilt field injection into fragments by identity. assertSame compares references, so each
 * fragment's injected object must be the very instance its host activity or the Application holds,
 * not a copy. The paywall is opened from an EditorActivity started on a single 40 x 30 PNG. The
 * onboarding test pages the ViewPager forward and shows a ReconnectBottomSheet, so all three
 * fragments are attached before any field is read.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.application.MyApplication
import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity
import com.dorvetor.flowerframe.ui.activities.onboarding.OnBoardingActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Fragments on Hilt bases take what the app graph hands them when they attach. */
@RunWith(RobolectricTestRunner::class)
class FragmentInjectionTest {

    @Test
    fun theEditorsPaywallGetsTheGraphsFieldsAndItsPurchaseViewModel() {
        val app = MyApplication.get()
        val photo = File(app.cacheDir, "photo.png")
        // A bitmap left at its default transparent pixels; only a readable photo path is needed
        // here.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, EditorActivity::class.java)
            .putStringArrayListExtra(EditorActivity.EXTRA_PATHS, arrayListOf(photo.absolutePath))
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()

        activity.showVip()
        // showVip commits a fragment transaction, and idling the main looper runs it before the
        // lookup in flInAppPurchase.
        shadowOf(Looper.getMainLooper()).idle()
        val paywall = activity.supportFragmentManager.findFragmentById(R.id.flInAppPurchase) as VipPurchaseFragment
        assertSame(activity.userPreferences, paywall.prefs)
        // Built by the graph through the fragment's Hilt factory, on the app's billing manager.
        assertSame(app.billingService, ViewModelProvider(paywall)[PurchaseViewModel::class.java].billingManager)
    }

    @Test
    fun theOnboardingsPagesAndASheetOnItGetTheGraphsFields() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ReconnectBottomSheet()
        sheet.show(activity.supportFragmentManager, "reconnect")
        // Moving to page 1 gets the second page's fragment attached before the lookups below.
        activity.binding.viewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()

        // f0 and f1 are the tags ViewPager2's FragmentStateAdapter gives its pages: "f" followed
        // by the item id, which by default is the position.
        val welcome = activity.supportFragmentManager.findFragmentByTag("f0") as OnBoardingPageFragment
        val tutorial = activity.supportFragmentManager.findFragmentByTag("f1") as IntroductionFragment
        for (page in listOf(welcome, tutorial)) {
            assertSame(activity.userPreferences, page.userPreferences)
            assertSame(activity.remoteConfigRepository, page.remoteConfigRepository)
            assertSame(activity.adsManager, page.adsManager)
        }
        // Both pages must hold the same nativeAdPreLoader instance, not one each.
        assertSame(welcome.nativeAdPreLoader, tutorial.nativeAdPreLoader)
        assertSame(activity.remoteConfigRepository, sheet.remoteConfigRepository)
    }
}
