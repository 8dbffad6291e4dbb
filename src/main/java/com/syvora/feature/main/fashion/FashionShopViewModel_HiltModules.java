/*
 * Registers FashionShopViewModel with Hilt in two Dagger multibindings. KeyModule contributes the
 * class name to a set of strings, and BindsModule maps the same name to the ViewModel.
 */
package com.syvora.feature.main.fashion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FashionShopViewModel_HiltModules {
  private FashionShopViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the StringKey below, since the two multibinding entries refer
      // to the same class.
      return "com.syvora.feature.main.fashion.FashionShopViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syvora.feature.main.fashion.FashionShopViewModel")
    public abstract ViewModel binds(FashionShopViewModel vm);
  }
}
