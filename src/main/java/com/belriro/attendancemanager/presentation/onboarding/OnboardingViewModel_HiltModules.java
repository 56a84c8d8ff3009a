/*
 * Registers OnboardingViewModel with Hilt's view-model multibindings in two halves. BindsModule
 * places the instance into a map of ViewModel values keyed by the class's full name. KeyModule
 * contributes that identical string to a set of keys, so a key found in the set resolves to the
 * matching map entry.
 */
package com.belriro.attendancemanager.presentation.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingViewModel_HiltModules {
  private OnboardingViewModel_HiltModules() {}

  @Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.belriro.attendancemanager.presentation.onboarding.OnboardingViewModel")
    public abstract ViewModel binds(OnboardingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belriro.attendancemanager.presentation.onboarding.OnboardingViewModel";
    }
  }
}
