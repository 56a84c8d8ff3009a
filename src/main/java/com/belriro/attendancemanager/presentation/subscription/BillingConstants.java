/*
 * Holds the subscription product identifiers and exposes the two subscription SKUs as a list.
 */
package com.belriro.attendancemanager.presentation.subscription;

import java.util.Arrays;
import java.util.List;

public final class BillingConstants {

    /**
     * Can refer to constants declared further down because they are compile-time constant strings,
     * so their values are already inlined here.
     */
    private final static String[] SUBSCRIPTIONS_SKUS = new String[]{
            BillingConstants.SKU_MONTHLY_SUBS,
            BillingConstants.SKU_YEARLY_SUBS
    };

    public static final String SKU_MONTHLY_SUBS = "com.belriro.attendance_manager.monthlysubscription";
    public static final String SKU_YEARLY_SUBS = "com.belriro.attendance_manager.twelvemonthsubscription";

    public static final String ALORA_PREMIUM = "alora-premium";

    /**
     * Arrays.asList returns a fixed-size view backed by the static array, so add or remove calls
     * on the result throw.
     */
    public static final List<String> getSkuList() {
        return Arrays.asList(SUBSCRIPTIONS_SKUS);
    }

    private BillingConstants() {
    }
}
