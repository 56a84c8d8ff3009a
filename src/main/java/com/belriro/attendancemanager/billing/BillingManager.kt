/*
 * Defines the billing contract: flows of owned subscription types and of whether any purchase
 * exists, two mutable string state flows, launching a purchase by id, and synchronous subscription
 * checks.
 */
package com.belriro.attendancemanager.billing

import com.belriro.attendancemanager.billing.entity.SubscriptionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface BillingManager {
    val purchases: Flow<List<SubscriptionType>>

    val hasPurchaseFlow: Flow<Boolean>

    val yearFlow: MutableStateFlow<String>

    val monthFlow: MutableStateFlow<String>

    fun launchBillingFlow(purchaseId: String)

    fun hasSubscriptions(): Boolean

    fun hasPremiumMonth(): Boolean

    fun hasPremiumYear(): Boolean
}
