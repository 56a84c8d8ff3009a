/*
 * Implements Dagger's MembersInjector for ReportLandingPageFragment: it holds a Provider of
 * BillingManager and, on injectMembers, asks it for an instance and stores that in the fragment's
 * billing field.
 */
package com.belriro.attendancemanager.presentation.fragment.reports;

import com.belriro.attendancemanager.billing.BillingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportLandingPageFragment_MembersInjector implements MembersInjector<ReportLandingPageFragment> {
  private final Provider<BillingManager> billingProvider;

  public ReportLandingPageFragment_MembersInjector(Provider<BillingManager> billingProvider) {
    this.billingProvider = billingProvider;
  }

  public static MembersInjector<ReportLandingPageFragment> create(
      Provider<BillingManager> billingProvider) {
    return new ReportLandingPageFragment_MembersInjector(billingProvider);
  }

  @Override
  public void injectMembers(ReportLandingPageFragment instance) {
    // Asks the provider for a BillingManager on every call, so whether instances are shared
    // depends on how the provider is bound.
    injectBilling(instance, billingProvider.get());
  }

  /**
   * Static so the billing field can also be set directly without building an injector.
   */
  public static void injectBilling(ReportLandingPageFragment instance, BillingManager billing) {
    instance.billing = billing;
  }
}
