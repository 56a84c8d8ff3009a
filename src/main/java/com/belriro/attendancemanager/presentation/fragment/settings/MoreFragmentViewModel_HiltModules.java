/*
 * Two Dagger modules register MoreFragmentViewModel under its fully qualified class name.
 * BindsModule puts the view model into a multibound map of ViewModel keyed by that string, and
 * KeyModule adds the same string to a multibound set. The two literals are identical, so a rename
 * or move of the class must change both.
 */
package com.belriro.attendancemanager.presentation.fragment.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoreFragmentViewModel_HiltModules {
  private MoreFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belriro.attendancemanager.presentation.fragment.settings.MoreFragmentViewModel")
    public abstract ViewModel binds(MoreFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belriro.attendancemanager.presentation.fragment.settings.MoreFragmentViewModel";
    }
  }
}
