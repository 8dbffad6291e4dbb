/*
 * Supplies DefaultUnitRemoteDataSource objects, each wrapping a FirestoreApi resolved from an
 * injected Provider at the moment get is called. newInstance holds the single construction path
 * and can also be called directly with an existing API.
 */
package com.syvora.data.datasource.remote;

import com.syvora.data.api.FirestoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUnitRemoteDataSource_Factory implements Factory<DefaultUnitRemoteDataSource> {
  private final Provider<FirestoreApi> firestoreApiProvider;

  public DefaultUnitRemoteDataSource_Factory(Provider<FirestoreApi> firestoreApiProvider) {
    this.firestoreApiProvider = firestoreApiProvider;
  }

  /**
   * There is no caching here: two calls yield two distinct data sources.
   */
  @Override
  public DefaultUnitRemoteDataSource get() {
    return newInstance(firestoreApiProvider.get());
  }

  public static DefaultUnitRemoteDataSource_Factory create(
      Provider<FirestoreApi> firestoreApiProvider) {
    return new DefaultUnitRemoteDataSource_Factory(firestoreApiProvider);
  }

  public static DefaultUnitRemoteDataSource newInstance(FirestoreApi firestoreApi) {
    return new DefaultUnitRemoteDataSource(firestoreApi);
  }
}
