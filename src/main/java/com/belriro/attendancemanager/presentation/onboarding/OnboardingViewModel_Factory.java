/*
 * Builds OnboardingViewModel objects for the dependency graph. The factory holds a SharePrefUtils
 * provider; each get() asks that provider for a value and passes it to newInstance, which calls
 * the view model's constructor. The static create wraps a provider in a new factory, and
 * newInstance lets callers build the view model directly from an existing SharePrefUtils.
 */
package com.belriro.attendancemanager.presentation.onboarding;

import com.belriro.attendancemanager.Util.sharedManager.SharePrefUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<SharePrefUtils> sharePrefUtilsProvider;

  public OnboardingViewModel_Factory(Provider<SharePrefUtils> sharePrefUtilsProvider) {
    this.sharePrefUtilsProvider = sharePrefUtilsProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Asks the provider on every call, so each OnboardingViewModel receives whatever
    // SharePrefUtils the provider hands out at that moment.
    return newInstance(sharePrefUtilsProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<SharePrefUtils> sharePrefUtilsProvider) {
    return new OnboardingViewModel_Factory(sharePrefUtilsProvider);
  }

  public static OnboardingViewModel newInstance(SharePrefUtils sharePrefUtils) {
    return new OnboardingViewModel(sharePrefUtils);
  }
}
