/*
 * Exposes KeyModule.provide as a Factory of String. create always returns one shared instance held
 * in a nested class. Both get() and the static provide return the key string only after a not-null
 * check, which throws if KeyModule.provide returns null.
 */
package com.syvora.feature.main.pet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PetViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder is not initialized until create first reads INSTANCE. Java class
  // initialization then builds the singleton exactly once, even when several threads call create.
  private static final class InstanceHolder {
    private static final PetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
