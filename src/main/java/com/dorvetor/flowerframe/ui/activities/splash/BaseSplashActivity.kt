package com.dorvetor.flowerframe.ui.activities.splash

import androidx.viewbinding.ViewBinding
import com.dorvetor.flowerframe.ui.activities.base.activity.CoreActivity

/** Base of the splash screen: back does nothing while the app starts. */
abstract class BaseSplashActivity<VB : ViewBinding> : CoreActivity<VB>() {

    override fun handleBack() {}
}
