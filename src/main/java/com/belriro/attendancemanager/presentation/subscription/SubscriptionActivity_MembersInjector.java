/*
 * Supplies a SubscriptionActivity with its BillingManager. injectMembers takes a BillingManager
 * from the provider and hands it to the static injectBilling, which writes the activity's billing
 * field directly. For that direct write to work, the field must be visible from this package. The
 * static create wraps a provider in a new injector.
 */
package com.belriro.attendancemanager.presentation.subscription;

import com.belriro.attendancemanager.billing.BillingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionActivity_MembersInjector implements MembersInjector<SubscriptionActivity> {
  private final Provider<BillingManager> billingProvider;

  public SubscriptionActivity_MembersInjector(Provider<BillingManager> billingProvider) {
    this.billingProvider = billingProvider;
  }

  public static MembersInjector<SubscriptionActivity> create(
      Provider<BillingManager> billingProvider) {
    return new SubscriptionActivity_MembersInjector(billingProvider);
  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
    injectBilling(instance, billingProvider.get());
  }

  /**
   * Assigns the field with no checks, so a null BillingManager would be stored as given.
   */
  public static void injectBilling(SubscriptionActivity instance, BillingManager billing) {
    instance.billing = billing;
  }
}
