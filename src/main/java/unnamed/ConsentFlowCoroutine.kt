/*
 * Suspends until the consent info update reports back, then either shows the consent form or marks
 * consent complete. It resumes with true on the success path and false on the error path.
 */
package unnamed

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

suspend fun AdManager.consentFlow(activity: Activity, params: ConsentRequestParameters, enableAnchor: Boolean) =
	suspendCancellableCoroutine<Boolean> { cont ->
		this.consentHelper.requestConsentInfoUpdate(
			activity,
			params,
			{
				Timber.d("requestConsentInfoUpdate running")
				if (this.consentHelper.isConsentFormAvailable()) {
					this.displayConsentForm(activity, enableAnchor)
					Timber.d("requestConsentInfoUpdate displayConsentForm")
				} else {
					this.onConsentComplete()
					Timber.d("requestConsentInfoUpdate onEuConsentComplete")
				}
				// Resumes with true on both branches above, as soon as displayConsentForm or
				// onConsentComplete returns.
				cont.resume(true) { _ -> }
			},
			{ e ->
				Timber.d("requestConsentInfoUpdate onEuConsentComplete")
				// A failed update still calls onConsentComplete before resuming with false.
				onConsentComplete()
				cont.resume(false) { _ -> }
			})
	}
