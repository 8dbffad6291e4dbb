/*
 * Builds DefaultUserRemoteDataSource objects from a FirestoreApi supplied by an injected Provider.
 * Storing the provider rather than an API instance postpones the lookup until get, which hands the
 * resolved value to newInstance.
 */
package com.syvora.data.datasource.remote;

import com.syvora.data.api.FirestoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUserRemoteDataSource_Factory implements Factory<DefaultUserRemoteDataSource> {
  private final Provider<FirestoreApi> firestoreApiProvider;

  public DefaultUserRemoteDataSource_Factory(Provider<FirestoreApi> firestoreApiProvider) {
    this.firestoreApiProvider = firestoreApiProvider;
  }

  @Override
  public DefaultUserRemoteDataSource get() {
    return newInstance(firestoreApiProvider.get());
  }

  public static DefaultUserRemoteDataSource_Factory create(
      Provider<FirestoreApi> firestoreApiProvider) {
    return new DefaultUserRemoteDataSource_Factory(firestoreApiProvider);
  }

  /**
   * Constructs the data source directly, bypassing any provider.
   */
  public static DefaultUserRemoteDataSource newInstance(FirestoreApi firestoreApi) {
    return new DefaultUserRemoteDataSource(firestoreApi);
  }
}
