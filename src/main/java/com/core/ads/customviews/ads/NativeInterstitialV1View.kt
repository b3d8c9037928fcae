/*
 * A ConstraintLayout whose constructor calls an empty private init, so it shows only children from
 * XML; its nested VideoCallback adds nothing to the base callbacks.
 */
package com.core.ads.customviews.ads

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.VideoController

class NativeInterstitialV1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :ConstraintLayout(context,attrs,defStyleAttr){
    init {
        init(context)
    }

    private fun init(context: Context) {
    }

    // Handles video lifecycle callbacks
    class VideoCallback : VideoController.VideoLifecycleCallbacks()

}
