package unnamed

import com.core.config.domain.data.BannerAdPlace
import com.core.config.domain.data.NativeAdPlace
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

/** A loaded ad handed to a screen's ad container, with the place it was loaded for. */
sealed class AdResource {
    data class Native(val nativeAd: NativeAd, val placeName: AdPlaceName, val adPlace: NativeAdPlace) : AdResource()

    data class Banner(val adView: AdView, val placeName: AdPlaceName, val adPlace: BannerAdPlace) : AdResource()
}
