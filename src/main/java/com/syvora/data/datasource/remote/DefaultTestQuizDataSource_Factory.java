/*
 * Creates DefaultTestQuizDataSource objects around a FirestoreApi taken from an injected Provider.
 * create and the constructor only store the provider, so no API is fetched until get runs and
 * delegates to newInstance.
 */
package com.syvora.data.datasource.remote;

import com.syvora.data.api.FirestoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultTestQuizDataSource_Factory implements Factory<DefaultTestQuizDataSource> {
  private final Provider<FirestoreApi> firestoreApiProvider;

  public DefaultTestQuizDataSource_Factory(Provider<FirestoreApi> firestoreApiProvider) {
    this.firestoreApiProvider = firestoreApiProvider;
  }

  @Override
  public DefaultTestQuizDataSource get() {
    return newInstance(firestoreApiProvider.get());
  }

  /**
   * Static entry point for building this factory, equivalent to calling the constructor.
   */
  public static DefaultTestQuizDataSource_Factory create(
      Provider<FirestoreApi> firestoreApiProvider) {
    return new DefaultTestQuizDataSource_Factory(firestoreApiProvider);
  }

  public static DefaultTestQuizDataSource newInstance(FirestoreApi firestoreApi) {
    return new DefaultTestQuizDataSource(firestoreApi);
  }
}
