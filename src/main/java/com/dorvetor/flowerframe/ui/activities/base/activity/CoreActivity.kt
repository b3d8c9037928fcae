package com.dorvetor.flowerframe.ui.activities.base.activity

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.core.baseui.InsetsViewModel
import unnamed.AdDisplayController
import unnamed.AdsManager
import unnamed.AppPreferences
import unnamed.EventLogger
import unnamed.NetworkMonitor
import unnamed.RemoteConfigRepository
import unnamed.RemoteConfigRoot

/**
 * The screens' activity base: shows the binding, shares the system-bar insets with its fragments
 * (InsetsViewModel), routes back to [handleBack], then runs [initViews] and [initSource]. Holds
 * what Hilt injects into every activity (BaseActivityInjector).
 */
abstract class CoreActivity<B : ViewBinding> : AppCompatActivity() {

    lateinit var adsManager: AdsManager
    lateinit var adDisplayController: AdDisplayController
    lateinit var remoteConfigRepository: RemoteConfigRepository
    lateinit var eventLogger: EventLogger
    lateinit var userPreferences: AppPreferences
    lateinit var remoteConfigRoot: RemoteConfigRoot
    lateinit var networkMonitor: NetworkMonitor

    lateinit var binding: B
        private set

    private val insetsViewModel: InsetsViewModel by viewModels()

    abstract fun inflateBinding(): B

    open fun getToolbar(): View? = null

    /** Wires the views; runs once the binding is shown. */
    open fun initViews() {}

    /** Loads what the screen shows; runs after [initViews]. */
    open fun initSource() {}

    /** The back button and gesture, and the toolbars' back: closes the screen unless overridden. */
    open fun handleBack() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insetsViewModel.setInsets(insets.getInsets(WindowInsetsCompat.Type.systemBars()))
            insets
        }
        onBackPressedDispatcher.addCallback(this) { handleBack() }
        initViews()
        initSource()
    }
}
