/*
 * Supplies BillingManager instances for Dagger by delegating to
 * BillingModule.provideBillingManager with an Application taken from the provider, through either
 * get() or the static helper.
 */
package com.belriro.attendancemanager.billing.di;

import android.app.Application;

import com.belriro.attendancemanager.billing.BillingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BillingModule_ProvideBillingManagerFactory implements Factory<BillingManager> {
  private final BillingModule module;

  private final Provider<Application> applicationProvider;

  public BillingModule_ProvideBillingManagerFactory(
      BillingModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BillingManager get() {
    // Fetches the Application on each call and delegates, so the module method runs once per
    // get().
    return provideBillingManager(module, applicationProvider.get());
  }

  public static BillingModule_ProvideBillingManagerFactory create(
      BillingModule module, Provider<Application> applicationProvider) {
    return new BillingModule_ProvideBillingManagerFactory(module, applicationProvider);
  }

  public static BillingManager provideBillingManager(BillingModule instance,
      Application application) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so callers never receive a null BillingManager.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingManager(application));
  }
}
