/*
 * Lists the store product IDs for the monthly and yearly subscriptions, plus one more plan name.
 * getSkuList returns the two subscription IDs.
 */
package com.belriro.attendancemanager.subscription;

import java.util.Arrays;
import java.util.List;

/**
 * Defines application constants
 */
public final class BillingConstants {

    // SKUs for our products: subscriptions
    public static final String SKU_MONTHLY_SUBS = "com.belriro.attendance_manager.monthlysubscription";
    public static final String SKU_YEARLY_SUBS = "com.belriro.attendance_manager.twelvemonthsubscription";

    public static final String ALORA_PREMIUM = "alora-premium";




    private static final String[] SUBSCRIPTIONS_SKUS = {
            SKU_MONTHLY_SUBS, SKU_YEARLY_SUBS};



    /**
     * Arrays.asList gives a fixed-size view backed by the private array.
     */
    public static final List<String> getSkuList() {
        return Arrays.asList(SUBSCRIPTIONS_SKUS);
    }




    /**
     * A private constructor keeps the class from being instantiated.
     */
    private BillingConstants() {

    }
}
