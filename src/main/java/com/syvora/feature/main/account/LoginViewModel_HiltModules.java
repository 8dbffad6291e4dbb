/*
 * Registers LoginViewModel with Hilt in two Dagger multibindings. KeyModule contributes the class
 * name to a string set, and BindsModule maps that name to the ViewModel.
 */
package com.syvora.feature.main.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This keeps the same text as the StringKey below, because both entries identify the same
      // ViewModel.
      return "com.syvora.feature.main.account.LoginViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syvora.feature.main.account.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }
}
