package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.required.ads.AppAdPlaceNameMapper
import com.dorvetor.flowerframe.ui.activities.edit.collage.CollageActivity
import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameActivity
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UninstallSurveyTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        resetPreferencesStore()
        FeatureManager.getInstance().getFlags().setAnalyticsEnabled(true)
        val helper = RemoteConfigHelper(Moshi.Builder().add(KotlinJsonAdapterFactory()).build(), context)
        val repository = RemoteConfigRepositoryImpl(
            context, RemoteConfigRootKey(), EventLogger(context), RemoteConfigAdsKey(), RemoteConfigTermsKey(),
            RemoteConfigThemesKey(), RemoteConfigToolsKey(), AdPlaceFactory(AppAdPlaceNameMapper(), context),
            RemoteConfigCollageKey(), RemoteConfigVipKey(), RemoteConfigShopKey(), RemoteConfigSubKey(),
            RemoteConfigVideoKey(), RemoteConfigEditorKey(), RemoteConfigTutorialKey(), helper, ConfigRepositoryImpl(),
        )
        val ads = AdsManagerImpl(
            context, repository, AppPreferences.getInstance(context), RemoteConfigRootKey(), EventLogger(context),
            TabAdCache(context), BackgroundScope(),
        )
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.uninstallHost })
        // What the app graph hands the survey's fragments, and its view model with its saved state.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, c: Context) {
                if (f !is BaseBindingFragment<*, *, *>) return
                f.adsManager = ads
                f.sharedState = repository
                f.networkConnectionManager = NetworkMonitor(context)
                f.eventLogger = EventLogger(context)
                if (f is UninstallConfirmFragment) ViewModelProvider(f, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = RemoteConfigViewModel(repository, SavedStateHandle()) as T
                })[RemoteConfigViewModel::class.java]
            }
        }, true)
        activity.supportFragmentManager.beginTransaction().replace(R.id.uninstallHost, UninstallConfirmFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun step(): Fragment? {
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.uninstallHost)!!
        return host.childFragmentManager.findFragmentById(R.id.uninstallContainer)
    }

    @Test
    fun stillUninstallLeadsToTheReasonWhichIsLoggedBeforeTheAppDetailsOpen() {
        val first = step() as UninstallFragment
        first.binding.btnStillUninstall.performClick()
        val reason = step() as UninstallReasonFragment
        assertFalse(reason.binding.btnUninstall.isEnabled)

        reason.binding.reason2.performClick()
        assertTrue(reason.binding.btnUninstall.isEnabled)
        reason.binding.btnUninstall.performClick()
        assertTrue(ShadowLog.getLogsForTag("EventLogger").any { it.msg.endsWith("event: uninstall_too_many_ads") })
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals(Uri.fromParts("package", context.packageName, null), opened.data)

        // The reason step's back returns to the first step (the toolbar's tap throttle is global).
        lastClickTime = 0L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        reason.binding.toolbar.binding.rivBack.performClick()
        assertTrue(step() is UninstallFragment)
    }

    @Test
    fun keepingTheAppClosesTheSurvey() {
        (step() as UninstallFragment).binding.btnDontUninstall.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(null, shadowOf(activity).nextStartedActivity?.let(Intent::getAction))
    }

    @Test
    fun tryingCollageOrFramesOpensThatScreen() {
        val first = step() as UninstallFragment
        first.binding.btnExploreCollage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CollageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        lastClickTime = 0L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        first.binding.btnExploreFrame.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FrameActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
