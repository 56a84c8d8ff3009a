/*
 * Registers LoginViewModel with Hilt's view-model multibindings in two halves. BindsModule puts
 * the LoginViewModel instance into a map of ViewModel values keyed by the class's full name.
 * KeyModule adds that same string to a set of keys. Because both strings are identical, a key
 * found in the set resolves to its entry in the map.
 */
package com.belriro.attendancemanager.presentation.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {}

  @Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.belriro.attendancemanager.presentation.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belriro.attendancemanager.presentation.login.LoginViewModel";
    }
  }
}
