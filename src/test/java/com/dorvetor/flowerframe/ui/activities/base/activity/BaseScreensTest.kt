/*
 * Checks the shared base screens through minimal subclasses that reuse the DownloadStickersBinding
 * layout. The activity test follows setup's two hooks, the content view, how applied window insets
 * reach the activity-scoped InsetsViewModel, and that back finishes the screen. The fragment test
 * checks that the fragment's view model is built on the host's application. It also checks that a
 * download check with no network fails with TIMEOUT and shows a toast.
 */
package com.dorvetor.flowerframe.ui.activities.base.activity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.graphics.Insets
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.core.baseui.InsetsViewModel
import com.dorvetor.flowerframe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.BaseViewModel
import unnamed.BindingFragment
import unnamed.DownloadStickersBinding
import unnamed.NetworkStatus
import unnamed.resetPreferencesStore

class ScreenViewModel(application: Application) : BaseViewModel(application)

/**
 * calls records the order in which BaseActivity invokes its two setup hooks.
 */
class ScreenActivity : BaseActivity<ScreenViewModel, DownloadStickersBinding>() {
    val calls = mutableListOf<String>()
    override fun inflateBinding() = DownloadStickersBinding.inflate(layoutInflater)
    override fun getViewModelClass() = ScreenViewModel::class.java
    override fun initViews() { calls += "views" }
    /**
     * Reading viewModel here fails unless the base class created it before initSource.
     */
    override fun initSource() { calls += "source:" + viewModel.getContext().packageName }
}

class ScreenFragment : BindingFragment<ScreenViewModel, DownloadStickersBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = DownloadStickersBinding.inflate(inflater, container, false)
    override fun getViewModelClass() = ScreenViewModel::class.java
}

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    @Test
    fun activityShowsItsBindingSharesInsetsAndClosesOnBack() {
        val controller = Robolectric.buildActivity(ScreenActivity::class.java).setup()
        val activity = controller.get()
        // initViews must run before initSource, and each exactly once.
        assertEquals(listOf("views", "source:" + activity.packageName), activity.calls)
        // The binding root is the first child of the content frame, so the base class set it as
        // the content view.
        assertEquals(activity.binding.root, (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))

        // Top 24 and bottom 48 system-bar insets, dispatched on the root so the base activity's
        // listener can publish them.
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build()
        ViewCompat.dispatchApplyWindowInsets(activity.binding.root, insets)
        // The activity is the owner here too, so this is the same instance the activity wrote
        // into.
        val shared = ViewModelProvider(activity)[InsetsViewModel::class.java]
        assertEquals(Insets.of(0, 24, 0, 48), shared.insets.value?.insets)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fragmentGetsItsViewModelAndReportsNoNetwork() {
        resetPreferencesStore()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Together these two calls make ConnectivityManager report no active network.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val fragment = ScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(activity.application, fragment.viewModel.getApplication<Application>())

        val failures = mutableListOf<NetworkStatus.NetworkError>()
        // The second callback collects each reported error; if the first runs, it empties the
        // list, so the assertion below needs the error path alone.
        fragment.checkDownloadWithNetwork({ failures.clear() }, { failures += it })
        // Polls for up to 5 s, sleeping 20 ms and draining the main looper each round, because the
        // result does not arrive synchronously.
        val deadline = System.currentTimeMillis() + 5_000
        while (failures.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Exactly one failure, and it is a timeout; the user also sees the network toast.
        assertEquals(listOf(NetworkStatus.NetworkError.TIMEOUT), failures)
        assertEquals(context.getString(R.string.check_network_connection), ShadowToast.getTextOfLatestToast())
    }
}
