/*
 * Lists the subscription products the app sells, each constant carrying its store product id, and
 * turns them into the product list for a product-details query.
 */
package com.belriro.attendancemanager.billing.entity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams

enum class AloraPurchases(val id: String) {
    PREMIUM_MONTH("com.belriro.attendance_manager.monthlysubscription"),
    PREMIUM_YEAR("com.belriro.attendance_manager.twelvemonthsubscription");

    companion object {

        val products: List<QueryProductDetailsParams.Product>
            get() {
                // Builds one SUBS entry per constant in declaration order, so a newly added
                // constant is queried without further changes.
                return values().map { purchase ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .setProductId(purchase.id)
                        .build()
                }
            }
    }
}
