/*
 * Supplies the FindPasswordViewModel key string as a Dagger Factory, and get() delegates to
 * provide().
 */
package com.syvora.feature.main.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FindPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, so the JVM's class-initialisation rules
    // create the shared instance lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(FindPasswordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FindPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FindPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
