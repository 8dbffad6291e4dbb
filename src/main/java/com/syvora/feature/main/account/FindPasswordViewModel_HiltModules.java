/*
 * Registers FindPasswordViewModel with Hilt through two Dagger multibindings. KeyModule adds the
 * class name to a set of strings, and BindsModule maps that same name to the ViewModel.
 */
package com.syvora.feature.main.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FindPasswordViewModel_HiltModules {
  private FindPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay equal to the StringKey in BindsModule, since both entries name the same
      // class.
      return "com.syvora.feature.main.account.FindPasswordViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syvora.feature.main.account.FindPasswordViewModel")
    public abstract ViewModel binds(FindPasswordViewModel vm);
  }
}
