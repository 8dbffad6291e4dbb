/*
 * Registers SignUpViewModel with Hilt through two Dagger multibindings. KeyModule puts the class
 * name into a string set, and BindsModule maps that same name to the ViewModel.
 */
package com.syvora.feature.main.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpViewModel_HiltModules {
  private SignUpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey in BindsModule, because the set entry and the map key name
      // the same class.
      return "com.syvora.feature.main.account.SignUpViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syvora.feature.main.account.SignUpViewModel")
    public abstract ViewModel binds(SignUpViewModel vm);
  }
}
