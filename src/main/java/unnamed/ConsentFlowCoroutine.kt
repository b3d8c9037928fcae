package unnamed

import android.app.Activity
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun AdManager.consentFlow(activity: Activity, params: cw0, enableAnchor: Boolean) =
	suspendCancellableCoroutine<Boolean> { cont ->
		this.consentHelper.c(
			activity,
			params,
			{
				s08.a.b("requestConsentInfoUpdate running")
				if (this.consentHelper.b()) {
					this.displayConsentForm(activity, enableAnchor)
					s08.a.a("requestConsentInfoUpdate displayConsentForm")
				} else {
					this.onConsentComplete()
					s08.a.a("requestConsentInfoUpdate onEuConsentComplete")
				}
				// Resumes true on this callback whether a form is displayed or consent completes
				// directly.
				cont.resume(true) { _, _, _ -> }
			},
			{ e ->
				s08.a.b("requestConsentInfoUpdate onEuConsentComplete")
				// Consent is still completed on the error callback so the flow goes on, and the
				// coroutine resumes false.
				onConsentComplete()
				cont.resume(false) { _, _, _ -> }
			})
	}
