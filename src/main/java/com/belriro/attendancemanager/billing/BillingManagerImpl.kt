/*
 * Connects to the Play Billing library once the main activity is created. When setup succeeds, it
 * loads the subscription product details and the existing subscription purchases. Product details
 * are cached by product id so purchase flows can be launched, and they also supply the monthly and
 * yearly price strings published as state flows. Purchases, whether from the first query or from
 * later updates, are filtered to purchased ones, mapped to subscription types and stored in a
 * nullable state flow, and each received purchase is sent for acknowledgement. The lifecycle
 * callbacks hold the main activity, which launching a flow needs.
 */
package com.belriro.attendancemanager.billing

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.belriro.attendancemanager.billing.entity.AloraPurchases
import com.belriro.attendancemanager.billing.entity.SubscriptionType
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The instance is its own listener for activity lifecycle, connection, purchase updates, product
 * details and purchase queries, so every asynchronous result comes back into the methods below.
 */
class BillingManagerImpl(
    private val application: Application
) : BillingManager,
    BillingClientStateListener,
    PurchasesUpdatedListener,
    ProductDetailsResponseListener,
    PurchasesResponseListener,
    Application.ActivityLifecycleCallbacks {
    /**
     * Any read before the main activity's onActivityCreated has built the client throws
     * IllegalStateException, including isReady in launchBillingFlow.
     */
    private var billingClient: BillingClient by Delegates.notNull()

    /**
     * Empty until the first OK product details response, then replaced whole by each later one
     * rather than merged.
     */
    private var productDetails = emptyMap<String, ProductDetails>()

    /**
     * Null means no purchase result has arrived yet, so purchases emits nothing until the first
     * result, while the has methods return false.
     */
    private val _purchases = MutableStateFlow<List<SubscriptionType>?>(null)

    /**
     * Both stay empty strings until prices load, or when the product lacks a second pricing phase.
     */
    override val monthFlow: MutableStateFlow<String> = MutableStateFlow("")
    override val yearFlow: MutableStateFlow<String> = MutableStateFlow("")

    override val purchases: Flow<List<SubscriptionType>>
        get() = _purchases.filterNotNull()

    /**
     * Builds a new wrapper on every get, emitting true for each non-empty purchases list.
     */
    override val hasPurchaseFlow: Flow<Boolean>
        get() = HasPurchaseFlow(purchases)

    private var activity: Activity? = null


    /**
     * Registration happens at construction, so the instance only sees main activities created
     * after it exists.
     */
    init {
        Log.e(TAG, ":registerActivityLifecycleCallbacks ", )
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Each precondition in turn (ready client, cached details for the id, an offer token, a live
     * activity) returns silently when missing.
     */
    override fun launchBillingFlow(purchaseId: String) {
        if (!billingClient.isReady) {
            Log.d(TAG, "launchBillingFlow: BillingClient is not ready")
            return
        }

        val productDetailsNeeded = productDetails[purchaseId] ?: run {
            Log.d(TAG, "launchBillingFlow: SkuDetails not found for $purchases")
            return
        }

        // Only the first subscription offer is used, and a product with no subscription offers
        // ends the call.
        val offerToken = productDetailsNeeded.subscriptionOfferDetails?.firstOrNull()?.offerToken
            ?: run {
                return
            }

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetailsNeeded)
                .setOfferToken(offerToken)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Null after the main activity is destroyed.
        val activity = activity ?: return
        billingClient.launchBillingFlow(activity, billingFlowParams).run {
            Log.d(TAG, "launchBillingFlow: BillingResponse $responseCode $debugMessage")
        }
    }

    override fun hasPremiumMonth(): Boolean {
        return _purchases.value?.contains(SubscriptionType.PREMIUM_MONTH) == true
    }

    override fun hasPremiumYear(): Boolean {
        return _purchases.value?.contains(SubscriptionType.PREMIUM_YEAR) == true
    }

    override fun hasSubscriptions(): Boolean {
        // Null, meaning no result yet, gives false just like an empty list.
        return _purchases.value?.isNotEmpty() ?: return false
    }


    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        Log.d(TAG, "onBillingSetupFinished: ${result.responseCode} ${result.debugMessage}")
        // Both queries are issued only after an OK setup, and their callbacks may arrive in either
        // order.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        queryProductDetails()
        queryPurchases()
    }

    /**
     * Runs on every creation of the main activity, so a recreated activity gets a newly built
     * client that is connected again.
     */
    private fun initBillingClient(){
        billingClient = BillingClient.newBuilder(application)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }

    private fun queryPurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().apply {
                setProductType(BillingClient.ProductType.SUBS)
            }.build(),
            this
        )
    }

    private fun queryProductDetails() {
        Log.d(TAG, "querySkuDetails")
        val productList = AloraPurchases.products

        val billingFlowParams = QueryProductDetailsParams.newBuilder().apply {
            setProductList(productList)
        }.build()

        billingClient.queryProductDetailsAsync(
            billingFlowParams,
            this
        )
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        Log.d(
            TAG,
            "Purchases received code: ${result.responseCode} message: ${result.debugMessage}"
        )
        // The response code is not checked, and a null purchase list clears the stored list to
        // empty.
        _purchases.value = purchases?.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        }?.mapNotNull {
            SubscriptionType.fromPurchase(it)
        } ?: emptyList()
        if (purchases == null) return

        // Every purchase in the list is acknowledged, whatever its state or response code.
        purchases.forEach {
            val ackPurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(it.purchaseToken).build()

            billingClient.acknowledgePurchase(ackPurchaseParams) { result ->
                Log.d(TAG, "purchaseUpdate: ${result.responseCode} ${result.debugMessage}")
            }
        }
    }

    override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) {
        Log.d(TAG, "onQueryPurchasesResponse: ${result.responseCode} ${result.debugMessage} $purchases")
        // Replaces the stored list with the current subscription purchases. For example, one
        // purchased monthly and one pending yearly purchase give a list holding only
        // PREMIUM_MONTH.
        _purchases.value = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .mapNotNull { SubscriptionType.fromPurchase(it) }

        purchases.forEach{
            val ackPurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(it.purchaseToken).build()

            billingClient.acknowledgePurchase(ackPurchaseParams) { result ->
                Log.d(TAG, "purchaseUpdate: ${result.responseCode} ${result.debugMessage}")
            }
        }
    }

    override fun onProductDetailsResponse(
        result: BillingResult,
        productsDetails: MutableList<ProductDetails>
    ) {
        Log.d(
            TAG,
            "onSkuDetailsResponse: ${result.responseCode} ${result.debugMessage} $productsDetails"
        )

        if (result.responseCode != BillingClient.BillingResponseCode.OK) return

        // If two details share a product id, the later one wins.
        this.productDetails = productsDetails.associateBy { it.productId }
        // Displayed price is taken from the second pricing phase of the first offer
        monthFlow.value = this.productDetails[AloraPurchases.PREMIUM_MONTH.id]
            ?.subscriptionOfferDetails
            ?.firstOrNull()
            ?.pricingPhases
            ?.pricingPhaseList
            ?.getOrNull(1)?.formattedPrice ?: ""
        // Example: a yearly offer with phases [free trial, paid yearly] shows the paid phase's
        // formatted price, while a single-phase offer leaves an empty string.
        yearFlow.value = this.productDetails[AloraPurchases.PREMIUM_YEAR.id]
            ?.subscriptionOfferDetails
            ?.firstOrNull()
            ?.pricingPhases
            ?.pricingPhaseList
            ?.getOrNull(1)?.formattedPrice ?: ""
    }

    companion object {
        /**
         * A fully qualified class name, compared against the class of each created and destroyed
         * activity.
         */
        private const val ACTIVITY_CLASS =
            "com.belriro.attendancemanager.presentation.activities.MainActivity"
        private const val TAG = "BillingManagerImpl"

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d(TAG, "onActivityCreated: ")
        // Billing is bound only to the main activity
        if(activity::class.java != Class.forName(ACTIVITY_CLASS)) return
        Log.d(TAG, "onActivityCreated: returned? ", )
        this.activity = activity
        try{
            initBillingClient()
            // Connection is asynchronous, and results arrive in onBillingSetupFinished.
            if(!billingClient.isReady){
                Log.d(TAG, "Start connection")
                billingClient.startConnection(this)
            }
        }
        catch (e: Throwable){
            Log.d("BillingManagerImpl", e.toString())
            onBillingServiceDisconnected()
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Other activities being destroyed leave the stored reference alone.
        if(activity::class.java != Class.forName(ACTIVITY_CLASS)) return
        Log.e(TAG, "onActivityDestroyed: ", )
        // Dropping the reference stops launchBillingFlow until a new main activity is created.
        this.activity = null
    }
}
