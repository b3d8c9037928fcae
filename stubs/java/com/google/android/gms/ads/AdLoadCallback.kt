// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served
// here. No ad ever fills: every load ends in the library's failure callback with "No fill".
package com.google.android.gms.ads

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
