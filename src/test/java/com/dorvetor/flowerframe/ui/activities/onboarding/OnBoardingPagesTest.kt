package com.dorvetor.flowerframe.ui.activities.onboarding

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.dorvetor.flowerframe.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dorvetor.flowerframe.required.ads.AppAdPlaceNameMapper
import unnamed.*
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnBoardingPagesTest {

    /** Holds the pager the way the onboarding screen does; its pages reach the view model through the activity. */
    class PagerHost : FragmentActivity() {
        lateinit var pager: ViewPager2

        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val context = ApplicationProvider.getApplicationContext<Application>()
                    val helper = RemoteConfigHelper(Moshi.Builder().add(KotlinJsonAdapterFactory()).build(), context)
                    val repository = RemoteConfigRepositoryImpl(
                        context, RemoteConfigRootKey(), EventLogger(context), RemoteConfigAdsKey(), RemoteConfigTermsKey(),
                        RemoteConfigThemesKey(), RemoteConfigToolsKey(), AdPlaceFactory(AppAdPlaceNameMapper(), context),
                        RemoteConfigCollageKey(), RemoteConfigVipKey(), RemoteConfigShopKey(), RemoteConfigSubKey(),
                        RemoteConfigVideoKey(), RemoteConfigEditorKey(), RemoteConfigTutorialKey(), helper, ConfigRepositoryImpl(),
                    )
                    return OnBoardingViewModel(repository, SavedStateHandle()) as T
                }
            }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            pager = ViewPager2(this).apply { id = android.R.id.content + 1 }
            setContentView(pager)
            val items = mutableListOf(OnBoardingItem.Welcome, OnBoardingItem.Item(0), OnBoardingItem.Item(1), OnBoardingItem.Item(2))
            pager.adapter = OnBoardingPagerAdapter(supportFragmentManager, lifecycle, items)
        }
    }

    @Test
    fun nextMovesThroughTheWelcomeAndTutorialPagesAndStartFinishesOnTheLast() {
        val host = Robolectric.buildActivity(PagerHost::class.java).setup().get()
        val actions = mutableListOf<OnBoardingAction>()
        ViewModelProvider(host)[OnBoardingViewModel::class.java].action.observe(host) { action ->
            actions += action
            if (action is OnBoardingAction.Skip) host.pager.currentItem += 1
        }
        val titles = mutableListOf<String>()
        repeat(4) { page ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val fragment = host.supportFragmentManager.findFragmentByTag("f$page") as ViewBindingFragment<*>
            val root = fragment.requireView()
            titles += root.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString()
            if (page == 3) assertEquals(host.getString(R.string.text_start), root.findViewById<android.widget.TextView>(R.id.tvNext).text)
            SystemClock.sleep(600)
            root.findViewById<android.view.View>(R.id.tvNext).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(host.getString(R.string.text_welcome), host.getString(R.string.text_tutorial_1),
            host.getString(R.string.text_tutorial_2), host.getString(R.string.text_tutorial_3)), titles)
        assertEquals(3, host.pager.currentItem)
        assertEquals(listOf(OnBoardingAction.Skip::class, OnBoardingAction.Skip::class, OnBoardingAction.Skip::class,
            OnBoardingAction.Finish::class), actions.map { it::class })
    }
}
