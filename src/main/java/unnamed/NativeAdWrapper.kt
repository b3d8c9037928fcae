package unnamed

import com.google.android.gms.ads.nativead.NativeAd

/** A native ad loaded ahead for a place, kept until a screen takes it. */
class NativeAdWrapper(private val nativeAd: NativeAd?, private val adPlace: BaseAdPlace?) {
    fun getNativeAd(): NativeAd? = nativeAd

    fun getAdPlace(): BaseAdPlace? = adPlace
}
