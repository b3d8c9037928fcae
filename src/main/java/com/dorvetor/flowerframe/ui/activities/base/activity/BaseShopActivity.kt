package com.dorvetor.flowerframe.ui.activities.base.activity

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/** Base of the shop: its pages open the next screen (photo selection) through [launchActivity]. */
abstract class BaseShopActivity<VM : ViewModel, B : ViewBinding> : BaseActivity<VM, B>() {

    fun launchActivity(intent: Intent) {
        startActivity(intent)
    }
}
