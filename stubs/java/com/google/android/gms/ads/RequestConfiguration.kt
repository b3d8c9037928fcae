// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served
// here. No ad ever fills: every load ends in the library's failure callback with "No fill".
package com.google.android.gms.ads

class RequestConfiguration private constructor(val testDeviceIds: List<String>) {
    class Builder {
        private var testDeviceIds: List<String> = emptyList()

        fun setTestDeviceIds(ids: List<String>?): Builder = apply { testDeviceIds = ids.orEmpty().toList() }

        fun build() = RequestConfiguration(testDeviceIds)
    }
}
