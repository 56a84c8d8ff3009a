/*
 * Passes each received subscription list on to the wrapped collector as true when it is non-empty.
 */
package com.belriro.attendancemanager.billing

import com.belriro.attendancemanager.billing.entity.SubscriptionType
import kotlinx.coroutines.flow.FlowCollector

class HasPurchaseFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<List<SubscriptionType>> {
    override suspend fun emit(value: List<SubscriptionType>) {
        collector.emit(value.isNotEmpty())
    }
}
