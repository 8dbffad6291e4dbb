/*
 * Exposes the FirestoreApi that ApiModule.INSTANCE provides, through one shared factory object
 * held in a lazily loaded nested class. Every get calls the module again, and
 * checkNotNullFromProvides rejects a null result instead of returning it.
 */
package com.syvora.data.di;

import com.syvora.data.api.FirestoreApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidesFirestoreApiFactory implements Factory<FirestoreApi> {
  @Override
  public FirestoreApi get() {
    return providesFirestoreApi();
  }

  public static ApiModule_ProvidesFirestoreApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirestoreApi providesFirestoreApi() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesFirestoreApi());
  }

  /**
   * Java initializes this holder only when create first reads INSTANCE, and the JVM makes that
   * class initialization thread-safe.
   */
  private static final class InstanceHolder {
    private static final ApiModule_ProvidesFirestoreApiFactory INSTANCE = new ApiModule_ProvidesFirestoreApiFactory();
  }
}
