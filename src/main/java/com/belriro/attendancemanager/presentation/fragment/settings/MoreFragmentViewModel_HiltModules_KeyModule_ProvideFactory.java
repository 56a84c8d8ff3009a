/*
 * Exposes KeyModule's view model key string as a Dagger Factory. create hands out one shared
 * instance, and provide fails with an exception if the module returns null, so get only yields a
 * non-null key.
 */
package com.belriro.attendancemanager.presentation.fragment.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoreFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MoreFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class is initialized on the first call to create. JVM class initialization
   * makes this lazy and thread-safe without explicit locking.
   */
  private static final class InstanceHolder {
    private static final MoreFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoreFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
