/*
 * Registers PetViewModel under its fully qualified class name. The same string serves as the
 * ViewModel map key in BindsModule and as the key-set entry in KeyModule.
 */
package com.syvora.feature.main.pet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PetViewModel_HiltModules {
  private PetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * If this key and the KeyModule.provide string differ, the map and the key set no longer match
     * for this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvora.feature.main.pet.PetViewModel")
    public abstract ViewModel binds(PetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvora.feature.main.pet.PetViewModel";
    }
  }
}
