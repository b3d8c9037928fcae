package com.dorvetor.flowerframe.ui.activities.base.activity

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.dorvetor.flowerframe.api.model.font.Font
import com.dorvetor.flowerframe.api.model.frames.Frames

/**
 * Base of the activities whose fragments hand loaded catalogue lists up to them (home, settings,
 * edit screens): the frames of the frame list and the fonts of the font shop.
 */
abstract class BaseInAppActivity<VM : ViewModel, B : ViewBinding> : BaseActivity<VM, B>() {

    open fun showFrames(frames: List<Frames>) {}

    open fun setFontList(fonts: List<Font>) {}
}
