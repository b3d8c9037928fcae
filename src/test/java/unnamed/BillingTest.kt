/*
 * Tests PurchaseViewModel and BillingManager without a Play Store. With no store the client is
 * never ready: no product details load, a purchase launch fails, and the view model emits false on
 * billingRefreshChannel. A second test swaps in a mocked BillingClient, hands a purchase to
 * onPurchasesUpdated, and polls until the acknowledgement marks the user as purchased in
 * AppPreferences. setUp builds both objects over a freshly reset preferences store, sharing one
 * ResourceIndexConfig, and drains the main looper so that work posted while they were being built
 * has run.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.any
import org.mockito.Mockito.doAnswer
import org.mockito.Mockito.mock
import org.mockito.Mockito.verify
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private lateinit var app: Application
    private lateinit var prefs: AppPreferences
    private lateinit var manager: BillingManager
    private lateinit var viewModel: PurchaseViewModel

    @Before
    fun setUp() {
        resetPreferencesStore()
        app = ApplicationProvider.getApplicationContext()
        prefs = AppPreferences.getInstance(app)
        val products = ResourceIndexConfig()
        manager = BillingManager(app, products, BackgroundScope())
        viewModel = PurchaseViewModel(manager, products, prefs)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withoutStoreTheUserIsNotVipAndThePaywallHasNoPriceNorPurchase() {
        // This requests details for two subscriptions and one in-app product; with no store all
        // three flows stay null.
        viewModel.loadSubscription("pro_by_month")
        viewModel.loadSubscription("pro_by_year")
        viewModel.loadInAppProduct("pro")
        val notReady = mutableListOf<Boolean>()
        // The Unconfined dispatcher starts collecting on the calling thread at once, so emissions
        // are recorded without a dispatch, until events.cancel().
        val events = CoroutineScope(Dispatchers.Unconfined)
        events.launch { viewModel.billingRefreshChannel.collect { notReady += it } }

        // The activity is created but not set up, which is enough to pass to launchPurchase for
        // "pro".
        viewModel.launchPurchase(Robolectric.buildActivity(Activity::class.java).get(), "pro")
        shadowOf(Looper.getMainLooper()).idle()
        events.cancel()

        assertFalse(manager.isReady())
        assertFalse(prefs.isPurchased())
        assertNull(viewModel.proMonthFlow.value)
        assertNull(viewModel.proYearFlow.value)
        assertNull(viewModel.proProductFlow.value)
        // Exactly one false was emitted for the failed launch.
        assertEquals(listOf(false), notReady)
        assertFalse(manager.launchResult.value)
    }

    @Test
    fun aPurchaseHandedInIsAcknowledgedAndMakesTheUserVip() {
        // Only acknowledgePurchase is stubbed; any other call on the mock returns Mockito's
        // defaults.
        val store = mock(BillingClient::class.java)
        // The stub calls the listener passed as argument 1 with OK straight away, inside the
        // acknowledge call.
        doAnswer {
            (it.arguments[1] as AcknowledgePurchaseResponseListener).onAcknowledgePurchaseResponse(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
            )
        }.`when`(store).acknowledgePurchase(any(), any())
        manager.billingClient = store
        // The purchase for "pro" is built from JSON and a signature with acknowledged false, so
        // the manager has to acknowledge it.
        val purchase = Purchase(
            """{"orderId":"GPA.0001","productId":"pro","purchaseTime":1700000000000,""" +
                """"purchaseState":0,"purchaseToken":"token-pro","acknowledged":false}""",
            "signature"
        )

        manager.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            mutableListOf(purchase)
        )
        // The result may arrive off the test thread, so the loop idles the main looper and sleeps
        // until isPurchased turns true or 5 s pass; a timeout shows up as the failed assertions
        // below.
        val deadline = System.currentTimeMillis() + 5000
        while (!prefs.isPurchased() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val params = ArgumentCaptor.forClass(AcknowledgePurchaseParams::class.java)
        // verify expects exactly one acknowledge call, and the captor checks that it carries this
        // purchase's token.
        verify(store).acknowledgePurchase(params.capture(), any())
        assertEquals("token-pro", params.value.purchaseToken)
        // Buying "pro" sets the FarUltimate flag, and isPurchased counts that flag as well.
        assertTrue(prefs.isFarUltimate())
        assertTrue(prefs.isPurchased())
    }
}
