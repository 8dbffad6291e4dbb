/*
 * Makes ProfileViewModel reachable by its fully qualified class name. BindsModule adds the
 * instance to the string-keyed ViewModel map, and KeyModule contributes the same name to the set
 * of known keys.
 */
package com.syvora.feature.main.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the KeyModule.provide string exactly; a rename or package move has
     * to update both places.
     */
    @Binds
    @IntoMap
    @StringKey("com.syvora.feature.main.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syvora.feature.main.profile.ProfileViewModel";
    }
  }
}
