/*
 * A ConstraintLayout whose constructor calls an empty private init, so it shows only XML children;
 * its nested VideoCallback keeps the base callbacks.
 */
package com.core.ads.customviews.ads

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.VideoController

class NativeInterstitialV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :ConstraintLayout(context,attrs,defStyleAttr){
    init {
        init(context)
    }

    private fun init(context: Context) {
    }

    class VideoCallback : VideoController.VideoLifecycleCallbacks()

}
