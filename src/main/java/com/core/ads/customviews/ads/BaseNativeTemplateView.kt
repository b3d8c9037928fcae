/*
 * Abstract FrameLayout base for native ad templates. Subclasses must bind a NativeAd and apply an
 * AdViewStyle. Callers may set onClose, and dispose and recycle are optional hooks.
 */
package com.core.ads.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

abstract class BaseNativeTemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null by default. Any template that supports closing is expected to invoke this callback.
     */
    var onClose: (() -> Unit)? = null

    abstract fun setNativeAd(nativeAd: NativeAd)

    abstract fun applyStyles(styles: AdViewStyle)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    open fun onDispose() {}

    open fun onRecycle() {}

}
