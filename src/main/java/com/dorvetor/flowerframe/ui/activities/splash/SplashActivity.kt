/*
 * Shows the splash screen while a version sync with the API and the frame database runs in the
 * background. It also marks the splash as opened and fills in its two notes. On a first open it
 * initialises ads and leaves at once. Otherwise it blocks back and builds a SplashAdLoader, giving
 * it proceed as the way out, a lambda that initialises ads, and setLayoutVisible for the loading
 * overlay. openNextScreen starts the next screen only when this activity is the task root, and it
 * finishes either way.
 */
package com.dorvetor.flowerframe.ui.activities.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.ServiceGenerator
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.application.MyApplication
import com.dorvetor.flowerframe.ui.activities.home.MainActivity
import com.dorvetor.flowerframe.ui.activities.language.LanguageActivity
import unnamed.ActivityHelper
import unnamed.ActivityTestBinding
import unnamed.AdConfig
import unnamed.AdManager
import unnamed.AppPreferences
import unnamed.ConfigRepositoryImpl
import unnamed.SplashAdLoader
import unnamed.FrameDataSync
import unnamed.setVisibleIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The splash, opened by the launcher route (FirstActivity): the version check in the background,
 * then on a first open the ads set-up and the language choice, later the splash ad and home.
 */
class SplashActivity : Hilt_SplashActivity<ActivityTestBinding>() {

    lateinit var configRepository: ConfigRepositoryImpl

    override fun inflateBinding(): ActivityTestBinding = ActivityTestBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityHelper.setup(this)
        binding.run {
            // Runs on the IO dispatcher inside lifecycleScope, so the network and database work
            // stays off the main thread and is cancelled when the activity is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                // The empty completion callback means the splash never waits for the sync before
                // moving on.
                FrameDataSync.syncVersion(
                    this@SplashActivity,
                    ServiceGenerator.getApiService(),
                    FrameDatabase.getInstance().versionDao()
                ) {}
            }
            AppPreferences.getInstance(this@SplashActivity).setSplashOpened(true)
            tvNoteAds.text = String.format("(%s)", getString(R.string.text_note_ads))
            tvAppRunning.text = String.format("%s %s", getString(R.string.app_name), getString(R.string.text_is_running))
            when {
                // Example: on a first open, ads start here and openNextScreen reads the same flag
                // again, so it routes to LanguageActivity and not to MainActivity.
                AppPreferences.getInstance(this@SplashActivity).isFirstOpen() -> {
                    MyApplication.getInstance().initAds()
                    openNextScreen()
                }

                else -> {
                    // Bound to this activity's lifecycle, so back is swallowed while the splash ad
                    // is pending. The first-open path leaves at once and needs no such callback.
                    onBackPressedDispatcher.addCallback(this@SplashActivity, BackCallback())
                    // forceShow = false is passed to the loader, and proceed is the callback
                    // through which it leads on to openNextScreen.
                    SplashAdLoader(this@SplashActivity, AdManager.getInstance().getAdConfig(), AdConfigProvider(),
                        ::proceed, {
                            MyApplication.getInstance().initAds()
                        }, ::setLayoutVisible, forceShow = false)
                }
            }
        }
    }

    private fun openNextScreen() {
        // When another activity sits below the splash in its task, no screen is started, and
        // finishing returns to that activity.
        if (isTaskRoot) {
            val intent = when {
                AppPreferences.getInstance(this).isFirstOpen() -> Intent(this, LanguageActivity::class.java)
                else -> Intent(this, MainActivity::class.java)
            }
            // With these flags, an instance of the target already in the task is reused and the
            // activities above it are cleared, instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }

        finish()
    }

    private fun proceed() {
        openNextScreen()
    }

    private fun setLayoutVisible(state: Boolean) {
        binding.layoutAdLoading.setVisibleIf(state)
    }

    class AdConfigProvider : SplashAdLoader.ConfigProvider {
        /**
         * Reads the ad config again on each call, unlike the config passed to the loader, which is
         * read once when the loader is built.
         */
        override fun getConfig(): AdConfig = AdManager.getInstance().getAdConfig()
    }

    /**
     * Passing true enables the callback from the moment it is registered.
     */
    class BackCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { /* Prevent back action. */
        }
    }
}
