/*
 * Supplies a MainActivity with its BillingManager by writing the activity's billing field
 * directly. injectMembers pulls a value from the provider on each call and delegates to the static
 * injectBilling, which can also be called on its own with any instance.
 */
package com.belriro.attendancemanager.presentation.activities;

import com.belriro.attendancemanager.billing.BillingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<BillingManager> billingProvider;

  public MainActivity_MembersInjector(Provider<BillingManager> billingProvider) {
    this.billingProvider = billingProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<BillingManager> billingProvider) {
    return new MainActivity_MembersInjector(billingProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectBilling(instance, billingProvider.get());
  }

  public static void injectBilling(MainActivity instance, BillingManager billing) {
    instance.billing = billing;
  }
}
