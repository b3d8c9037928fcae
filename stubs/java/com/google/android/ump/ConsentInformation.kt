// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which
// is not served here. Consent is never required: the update succeeds, no form is available, and
// ads may be requested.
package com.google.android.ump

import android.app.Activity

class ConsentInformation internal constructor() {
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        onSuccess.onConsentInfoUpdateSuccess()
    }

    fun isConsentFormAvailable(): Boolean = false

    fun getConsentStatus(): Int = ConsentStatus.NOT_REQUIRED

    fun canRequestAds(): Boolean = true

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}
