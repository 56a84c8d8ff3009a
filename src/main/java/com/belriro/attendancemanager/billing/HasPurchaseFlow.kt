/*
 * Adapts a flow of subscription lists into a flow of booleans that says whether each emitted list
 * is non-empty.
 */
package com.belriro.attendancemanager.billing

import com.belriro.attendancemanager.billing.entity.SubscriptionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasPurchaseFlow(
    private val upstream: Flow<@JvmSuppressWildcards List<SubscriptionType>>
): Flow<Boolean> {
    /**
     * Each collection starts a fresh upstream collection through a wrapping collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HasPurchaseFlowCollector(collector))
    }
}
