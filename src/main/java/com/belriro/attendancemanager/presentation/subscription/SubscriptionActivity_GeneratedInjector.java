/*
 * Declares the single method through which the dependency graph fills in a SubscriptionActivity's
 * members.
 */
package com.belriro.attendancemanager.presentation.subscription;

public interface SubscriptionActivity_GeneratedInjector {
    void injectSubscriptionActivity(SubscriptionActivity injectedActivity);
}
