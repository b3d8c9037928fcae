/*
 * After waiting timeoutMs, continues the splash flow only if mobile ads are still not ready, and
 * otherwise does nothing.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.delay

suspend fun AdManager.consentTimeout(timeoutMs: Long) {
	delay(timeoutMs)
	if (!this.isMobileAdsReady) {
		Log.w("AdmobManager", "Consent + MobileAds.initialize timeout, continue splash flow without waiting")
		this.continueSplashFlow()
	}
}
