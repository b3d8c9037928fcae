package com.dorvetor.flowerframe.ui.activities.language

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.dorvetor.flowerframe.ui.activities.base.activity.CoreActivity
import unnamed.NativeAdPreLoader

/**
 * Shell for the graph (DaggerAppComponent names it); the start area joins it with
 * settings.language.LanguageActivity.
 */
class LanguageActivity : CoreActivity<ViewBinding>() {

    lateinit var nativeAdPreLoader: NativeAdPreLoader

    override fun inflateBinding(): ViewBinding {
        val root = FrameLayout(this)
        return ViewBinding { root }
    }
}
