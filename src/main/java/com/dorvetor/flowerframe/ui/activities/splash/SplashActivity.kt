package com.dorvetor.flowerframe.ui.activities.splash

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import unnamed.ConfigRepositoryImpl

/** Shell for the graph (DaggerAppComponent names it); the start area joins it with the splash. */
class SplashActivity : BaseSplashActivity<ViewBinding>() {

    lateinit var configRepository: ConfigRepositoryImpl

    override fun inflateBinding(): ViewBinding {
        val root = FrameLayout(this)
        return ViewBinding { root }
    }
}
