package com.core.rate.feedback

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.dorvetor.flowerframe.ui.activities.base.activity.BaseActivity
import unnamed.BaseViewModel

/** Shell for the graph (DaggerAppComponent names it); the home area's class replaces it. */
class FeedbackActivity : BaseActivity<BaseViewModel, ViewBinding>() {

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun inflateBinding(): ViewBinding {
        val root = FrameLayout(this)
        return ViewBinding { root }
    }
}
