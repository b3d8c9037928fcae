package unnamed

import android.app.Activity
import android.app.Application
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** True when the store reports the purchase as paid (not pending). */
val Purchase.isPurchased: Boolean
    get() = purchaseState == Purchase.PurchaseState.PURCHASED

/**
 * The app's Play Billing client: store prices of the products in [ResourceIndex], the purchase
 * flow, and the purchases the store reports. Only the store answers here: while it has not
 * connected, no price loads, no flow starts and no purchase is reported.
 */
class BillingManager(
    application: Application,
    private val resourceIndex: ResourceIndex,
    private val scope: BackgroundScope,
) : PurchasesUpdatedListener, BillingClientStateListener {

    enum class ProductState {
        PRODUCT_STATE_UNPURCHASED,
        PRODUCT_STATE_PENDING,
        PRODUCT_STATE_PURCHASED,
        PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED,
    }

    /** Hands the products of each processed purchase on to [purchaseUpdates]. */
    class ProductsHolder {
        internal val updates = MutableSharedFlow<List<String>>(extraBufferCapacity = 8)

        suspend fun update(products: List<String>) {
            updates.emit(products)
        }
    }

    val consumableProducts: Set<String> = resourceIndex.keys

    /** The store's client; tests put their own store in its place. */
    var billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()
        internal set

    /** Set when the store's purchase screen was opened, cleared when it answers. */
    val launchResult = MutableStateFlow(false)

    private val productStates = ConcurrentHashMap<String, ProductState>()
    private val ownedPurchases = ConcurrentHashMap<String, Purchase>()
    private val productDetails: Map<String, MutableStateFlow<ProductDetails?>> =
        (resourceIndex.allProducts() + resourceIndex.allSubscriptions()).associateWith { MutableStateFlow(null) }
    private val holder = ProductsHolder()
    private val consumed = MutableSharedFlow<List<String>>(extraBufferCapacity = 8)
    private val refreshed = MutableStateFlow(false)

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(TAG, "onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            scope.launch {
                loadProductDetails()
                processOwnedPurchases()
                refreshed.value = true
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        refreshed.value = false
    }

    /** The store's answer to a purchase flow, and purchases completed outside the app. */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        launchResult.value = false
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases?.let { processPurchaseList(it) }
            BillingClient.BillingResponseCode.USER_CANCELED -> Log.i(TAG, "onPurchasesUpdated: user canceled")
            else -> Log.e(TAG, "onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    fun isReady(): Boolean = billingClient.isReady

    /** Connects again when the store is not connected; otherwise reloads prices and purchases. */
    suspend fun refresh() {
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
            return
        }
        loadProductDetails()
        processOwnedPurchases()
    }

    fun purchaseUpdates(): Flow<List<String>> = holder.updates

    fun consumedPurchases(): Flow<List<String>> = consumed

    /** True once the store has connected and its prices were asked for. */
    fun billingRefreshes(): Flow<Boolean> = refreshed

    fun productsHolder(): ProductsHolder = holder

    /** The price of a subscription in [ResourceIndex]; null for other ids. */
    fun subscriptionFlow(id: String): Flow<BillingPriceState.Subscription?>? =
        productDetails[id]?.let { OfferDetailsFlow(it, this) }

    /** The price of a one-time product in [ResourceIndex]; null for other ids. */
    fun productFlow(id: String): Flow<BillingPriceState.Product?>? =
        productDetails[id]?.let { ProductDetailsFlow(it, this) }

    fun formatPrice(formattedPrice: String, currencyCode: String): String = formattedPrice

    /** The purchases of [type] ("inapp" or "subs") the store holds for any of [productIds]. */
    suspend fun queryPurchases(productIds: Array<String>, type: String): List<Purchase> {
        val result = billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build())
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "queryPurchases: ${result.billingResult.debugMessage}")
            return emptyList()
        }
        return result.purchasesList.filter { purchase -> purchase.products.any { it in productIds } }
    }

    /** Opens the store's purchase screen for [productId], with a subscription's first offer. */
    fun launchBillingFlow(activity: Activity?, productId: String) {
        val details = productDetails[productId]?.value
        if (details == null) {
            Log.e(TAG, "launchBillingFlow: no details for $productId")
            return
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        LaunchBillingFlowTask(
            activity,
            this,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build()))
        )()
    }

    fun setProductState(productId: String, state: ProductState) {
        productStates[productId] = state
    }

    /** Keeps the acknowledged purchase that holds [productId]. */
    fun applyPurchase(productId: String, purchase: Purchase) {
        ownedPurchases[productId] = purchase
    }

    suspend fun consumePurchase(purchase: Purchase) {
        val result = billingClient.consumePurchase(
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        )
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchase.products.forEach { setProductState(it, ProductState.PRODUCT_STATE_UNPURCHASED) }
            consumed.emit(purchase.products)
        } else {
            Log.e(TAG, "consumePurchase: ${result.billingResult.debugMessage}")
        }
    }

    private fun processPurchaseList(purchases: List<Purchase>) {
        for (purchase in purchases) {
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> scope.launch {
                    ProcessPurchasesTask(purchase, this@BillingManager, EditorUpdateFlags())()
                }
                Purchase.PurchaseState.PENDING ->
                    purchase.products.forEach { setProductState(it, ProductState.PRODUCT_STATE_PENDING) }
                else -> purchase.products.forEach { setProductState(it, ProductState.PRODUCT_STATE_UNPURCHASED) }
            }
        }
    }

    private suspend fun processOwnedPurchases() {
        processPurchaseList(queryPurchases(resourceIndex.allProducts().toTypedArray(), BillingClient.ProductType.INAPP))
        processPurchaseList(queryPurchases(resourceIndex.allSubscriptions().toTypedArray(), BillingClient.ProductType.SUBS))
    }

    private suspend fun loadProductDetails() {
        loadProductDetails(resourceIndex.allProducts(), BillingClient.ProductType.INAPP)
        loadProductDetails(resourceIndex.allSubscriptions(), BillingClient.ProductType.SUBS)
    }

    private suspend fun loadProductDetails(ids: List<String>, type: String) {
        if (ids.isEmpty()) return
        val products = ids.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
        }
        val result = billingClient.queryProductDetails(
            QueryProductDetailsParams.newBuilder().setProductList(products).build()
        )
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "loadProductDetails: ${result.billingResult.debugMessage}")
            return
        }
        result.productDetailsList?.forEach { productDetails[it.productId]?.value = it }
    }

    private companion object {
        const val TAG = "BillingManager"
    }
}
