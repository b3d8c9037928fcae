package com.dorvetor.flowerframe.ui.activities.selected

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import unnamed.BaseViewModel

/** Shell for the graph (DaggerAppComponent names it); the pick area's class replaces it. */
class MultiSelectedActivity : Hilt_MultiSelectedActivity<BaseViewModel, ViewBinding>() {

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun inflateBinding(): ViewBinding {
        val root = FrameLayout(this)
        return ViewBinding { root }
    }
}
