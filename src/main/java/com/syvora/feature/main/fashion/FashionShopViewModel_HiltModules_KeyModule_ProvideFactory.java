/*
 * Supplies the FashionShopViewModel key string as a Dagger Factory, and get() delegates to
 * provide().
 */
package com.syvora.feature.main.fashion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FashionShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FashionShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, so the single shared instance is created
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(FashionShopViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FashionShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FashionShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
