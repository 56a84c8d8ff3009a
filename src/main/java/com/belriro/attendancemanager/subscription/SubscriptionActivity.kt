/*
 * Offers monthly and yearly subscriptions and runs the purchase through the RevenueCat Purchases
 * singleton. On start it checks the purchaser's "alora-premium" entitlement. If it is active, the
 * expiration is saved and the screen closes. Otherwise the current offering's products are loaded
 * into monthly and yearly and their prices are written to the UI. The buttons buy whichever
 * product has loaded. A confirmed purchase logs revenue and the trial event, then saves the
 * expiration the same way. Fetch failures open a retry dialog whose callbacks re-run the status
 * check or cancel, and every exit sets an activity result for the caller.
 */
package com.belriro.attendancemanager.subscription

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.SkuDetails
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.getPurchaserInfoWith
import com.revenuecat.purchases.purchaseProductWith
import com.revenuecat.purchases.common.getPriceAmount
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.DialogUtil
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.databinding.SubscriptionLayoutBinding
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage
import com.belriro.attendancemanager.firebase_manager.FirebaseManager
import com.belriro.attendancemanager.interfaces.IErrorDialogListener
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject

class SubscriptionActivity : AppCompatActivity(), IErrorDialogListener {

    lateinit var mBinding: SubscriptionLayoutBinding
    /**
     * Passed to logRevenue to attribute the purchase; null when the launching intent lacks the
     * extra.
     */
    private var previousScreen: String? = null
    /**
     * Only read by getPrice.
     */
    internal var selectedSkuId = "com.belriro.attendance_manager.twelvemonthsubscription"
    /**
     * Filled by getProducts; it stays null until offerings arrive or when the current offering has
     * no such package.
     */
    internal var monthly: SkuDetails? = null
    internal var yearly: SkuDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.subscription_layout)
        previousScreen = intent.getStringExtra("subscription.activity.previous.screen.alora.app")
        setUpListeners()
        getSubscriptionStatus()
        mBinding.termsConditions.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Also re-run from onRetryClicked after a failed fetch.
     */
    fun getSubscriptionStatus() {
        Purchases.sharedInstance.getPurchaserInfoWith(
            { error ->
                DialogUtil.showErrorWithRetry(this, getString(R.string.error_dialog_couldnt_connect_google), this)
            },
            { purchaserInfo ->
                if (purchaserInfo.entitlements["alora-premium"]?.isActive == true) {
                    // Already subscribed: the offers are skipped, the expiration is stored and the
                    // screen finishes with RESULT_OK.
                    setNewExpiration(purchaserInfo.latestExpirationDate?.time)
                } else {
                    getProducts()
                }
            }
        )
    }

    private fun getProducts() {
        Purchases.sharedInstance.getOfferingsWith(
            { errror ->
                DialogUtil.showErrorWithRetry(this, getString(R.string.error_dialog_couldnt_fetch_products), this)
            },
            { offerings ->
                monthly = offerings.current?.monthly?.product
                yearly = offerings.current?.annual?.product
                mBinding.monthlyButton.text = getString(R.string.subscription_one_month_price, monthly?.price)
                mBinding.trialDescription.text = getString(R.string.trial_description, yearly?.price)
                if (yearly != null && monthly != null) {
                    // For example, an annual amount of 34.99 divided by 12 is 2.9158, which is
                    // shown as "2.92".
                    val pricePerMonth = yearly?.let {
                        String.format("%.2f", (it.getPriceAmount() / 12))
                    }
                    val monthlyFullCost = 12.0 * monthly!!.getPriceAmount()
                    val yearlyCost = yearly!!.getPriceAmount()
                    // For example, with monthly at 3.99 the full year costs 47.88; 1 - 34.99/47.88
                    // = 0.2692, so the text shows 27%.
                    val discountPercentage = ((1 - yearlyCost / monthlyFullCost) * 100).roundToInt()
                    // "$$pricePerMonth" renders a literal dollar sign before the value, for
                    // example "$2.92".
                    mBinding.monthlyPriceForYear.text = getString(
                        R.string.monthly_discount_for_year,
                        "$$pricePerMonth",
                        ("$discountPercentage%")
                    )
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(this, "subs_prpt_sc")
    }

    private fun setUpListeners() {
        mBinding.monthlyButton.setOnClickListener {
            // Taps do nothing while the product has not loaded.
            monthly?.let { monthly -> purchaseProduct(monthly) }
        }
        mBinding.yearSubButton.setOnClickListener {
            yearly?.let { yearly -> purchaseProduct(yearly) }
        }
        mBinding.closeSubs.setOnClickListener {
            AnalyticsManager.sendEvent(this, "cancel_btn_pr")
            setResult(Activity.RESULT_CANCELED)
            finish()
            // No enter animation; the closing screen fades out.
            overridePendingTransition(0, R.anim.fade_out)
        }
        mBinding.feature5.setOnClickListener {
            CollaborationInfoDialog().show(supportFragmentManager, "collaboration_help")
        }
    }

    private fun purchaseProduct(skuDetails: SkuDetails) {
        Purchases.sharedInstance.purchaseProductWith(
            this,
            skuDetails,
            { error, userCancelled -> },
            { product, purchaserInfo ->
                val expirationDate = purchaserInfo.latestExpirationDate?.time
                // The purchase only counts when the entitlement is active and the latest
                // expiration is not already past; otherwise the screen stays open.
                if (expirationDate != null &&
                    purchaserInfo.entitlements.active.containsKey("alora-premium") &&
                    expirationDate >= System.currentTimeMillis()
                ) {
                    // The revenue amount comes from getPrice, not from the product details.
                    AnalyticsManager.logRevenue(
                        product.sku,
                        getPrice(),
                        product.purchaseToken,
                        product.signature,
                        previousScreen
                    )
                    checkFreeTrial(product.originalJson)
                    setNewExpiration(expirationDate)
                }
            }
        )
    }

    /**
     * Maps the id to a fixed amount: the monthly id gives 3.99, and any other id gives 34.99.
     */
    private fun getPrice(): Double {
        return when (selectedSkuId) {
            "com.belriro.attendance_manager.monthlysubscription" -> 3.99
            else -> 34.99
        }
    }

    private fun setNewExpiration(expiration: Long?) {
        val user = FirebaseDataStorage.getUser()
        if (user != null && expiration != null) {
            user.subscriptionPlatform = "Android"
            // Milliseconds are converted to whole seconds, so 90,000 ms is stored as 90.
            user.subscriptionExpiration = expiration / 1000
            FirebaseManager.getInstance().updateUser(user)
        }
        // The screen finishes with RESULT_OK even when there is no user or no expiration to store.
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(0, R.anim.fade_out)
    }

    private fun checkFreeTrial(json: String) {
        try {
            val obj = JSONObject(json)
            // optInt yields 0 when the key is missing or not numeric, so no trial event is sent in
            // that case.
            val answer = obj.optInt("purchaseState")
            if (answer == 2) AnalyticsManager.sendEventWithoutScreen(this, "trial_activated")
        } catch (e: JSONException) {
            // Malformed JSON is only logged, and the caller still goes on to save the expiration.
            e.printStackTrace()
            // no analytics for free trial because error getting purchase JSON data
        }
    }

    override fun onRetryClicked() {
        getSubscriptionStatus()
    }

    override fun onCancelClicked() {
        setResult(Activity.RESULT_CANCELED)
        finish()
        overridePendingTransition(0, R.anim.fade_out)
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        // The result is set before super finishes the activity, so the caller receives
        // RESULT_CANCELED.
        super.onBackPressed()
        overridePendingTransition(0, R.anim.fade_out)
    }
}
