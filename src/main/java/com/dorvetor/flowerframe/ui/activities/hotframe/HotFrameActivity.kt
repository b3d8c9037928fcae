package com.dorvetor.flowerframe.ui.activities.hotframe

import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.dorvetor.flowerframe.ui.activities.base.activity.BaseEditActivity

/** Shell for the graph (DaggerAppComponent names it); the editor area's class replaces it. */
class HotFrameActivity : BaseEditActivity<ViewModel, ViewBinding>() {

    override fun getViewModelClass(): Class<ViewModel> = ViewModel::class.java

    override fun inflateBinding(): ViewBinding {
        val root = FrameLayout(this)
        return ViewBinding { root }
    }
}
