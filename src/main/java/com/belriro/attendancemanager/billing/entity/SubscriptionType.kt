/*
 * Maps a store purchase back to the app's subscription tier by checking which known product ids
 * the purchase contains.
 */
package com.belriro.attendancemanager.billing.entity

import com.android.billingclient.api.Purchase
import java.io.Serializable

enum class SubscriptionType: Serializable {
    PREMIUM_MONTH,
    PREMIUM_YEAR;

    companion object {

        internal fun fromPurchase(purchase: Purchase): SubscriptionType? {
            // Yearly is tested first, so a purchase listing both ids yields PREMIUM_YEAR, and one
            // with neither yields null.
            return when {
                purchase.products.contains(AloraPurchases.PREMIUM_YEAR.id) -> {
                    PREMIUM_YEAR
                }
                purchase.products.contains(AloraPurchases.PREMIUM_MONTH.id) -> {
                    PREMIUM_MONTH
                }
                else -> {
                    null
                }
            }
        }
    }

}
