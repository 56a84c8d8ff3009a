/*
 * Dagger factory that builds MoreFragmentViewModel. Each get call asks the SharePrefUtils provider
 * for an instance and constructs a new view model with it. create wraps a provider into a factory,
 * while newInstance skips providers for callers that already hold the dependency.
 */
package com.belriro.attendancemanager.presentation.fragment.settings;

import com.belriro.attendancemanager.Util.sharedManager.SharePrefUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreFragmentViewModel_Factory implements Factory<MoreFragmentViewModel> {
  private final Provider<SharePrefUtils> sharePrefUtilsProvider;

  public MoreFragmentViewModel_Factory(Provider<SharePrefUtils> sharePrefUtilsProvider) {
    this.sharePrefUtilsProvider = sharePrefUtilsProvider;
  }

  @Override
  public MoreFragmentViewModel get() {
    // The provider is queried on every call, so no view model instance is cached here.
    return newInstance(sharePrefUtilsProvider.get());
  }

  public static MoreFragmentViewModel_Factory create(
      Provider<SharePrefUtils> sharePrefUtilsProvider) {
    return new MoreFragmentViewModel_Factory(sharePrefUtilsProvider);
  }

  public static MoreFragmentViewModel newInstance(SharePrefUtils sharePrefUtils) {
    return new MoreFragmentViewModel(sharePrefUtils);
  }
}
