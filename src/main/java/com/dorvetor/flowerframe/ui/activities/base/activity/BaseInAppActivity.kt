package com.dorvetor.flowerframe.ui.activities.base.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.font.Font
import com.dorvetor.flowerframe.api.model.frames.Frames
import unnamed.AppPreferences
import unnamed.PurchaseHost
import unnamed.VipPurchaseFragment

/**
 * Base of the activities whose fragments hand loaded catalogue lists up to them (home, settings,
 * edit screens): the frames of the frame list and the fonts of the font shop. It hosts
 * the paywall (VipPurchaseFragment): [showVip] opens it in the screen's flInAppPurchase container, a
 * plan already held is disabled there, and [release] closes it.
 */
abstract class BaseInAppActivity<VM : ViewModel, B : ViewBinding> : BaseActivity<VM, B>(), PurchaseHost {

    open fun showFrames(frames: List<Frames>) {}

    open fun setFontList(fonts: List<Font>) {}

    fun showVip() {
        supportFragmentManager.beginTransaction().replace(R.id.flInAppPurchase, VipPurchaseFragment.create()).commit()
    }

    override fun yearlyEnabledData(): LiveData<Boolean> =
        MutableLiveData(AppPreferences.getInstance(this).isFarUltraEmbed())

    override fun monthlyEnabledData(): LiveData<Boolean> =
        MutableLiveData(AppPreferences.getInstance(this).isFarNova())

    /** No promo runs: the close action shows at once. */
    override fun promoData(): LiveData<Pair<Boolean, Boolean>> = MutableLiveData(false to false)

    override fun release() {
        val paywalls = supportFragmentManager.fragments.filterIsInstance<VipPurchaseFragment>()
        if (paywalls.isEmpty()) return
        supportFragmentManager.beginTransaction().apply { paywalls.forEach { remove(it) } }.commit()
    }
}
