package com.dorvetor.flowerframe.ui.activities.base.activity

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/** Base of the activities that show ads between their own screens (the album). */
abstract class BaseAdsActivity<VM : ViewModel, B : ViewBinding> : BaseActivity<VM, B>()
