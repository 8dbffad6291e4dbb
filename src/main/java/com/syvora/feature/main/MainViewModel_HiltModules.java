/*
 * Registers MainViewModel with Dagger in two parts. KeyModule adds the class name string into a
 * set, and BindsModule places the view model into a map under the same string. Both string
 * literals must stay identical.
 */
package com.syvora.feature.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // This value has to match the StringKey on binds below, or the set entry and the map entry
      // will not line up.
      return "com.syvora.feature.main.MainViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * IntoMap with this StringKey makes the injected MainViewModel available as a ViewModel in a
     * map keyed by its class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvora.feature.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }
}
