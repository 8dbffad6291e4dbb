/*
 * Produces DefaultJumpQuizRemoteDataSource objects backed by a FirestoreApi from an injected
 * Provider. The provider is stored at construction and is only consulted in get, which forwards
 * the resolved API to newInstance.
 */
package com.syvora.data.datasource.remote;

import com.syvora.data.api.FirestoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultJumpQuizRemoteDataSource_Factory implements Factory<DefaultJumpQuizRemoteDataSource> {
  private final Provider<FirestoreApi> firestoreApiProvider;

  public DefaultJumpQuizRemoteDataSource_Factory(Provider<FirestoreApi> firestoreApiProvider) {
    this.firestoreApiProvider = firestoreApiProvider;
  }

  /**
   * Returns a new data source on each call, since newInstance always goes through the constructor.
   */
  @Override
  public DefaultJumpQuizRemoteDataSource get() {
    return newInstance(firestoreApiProvider.get());
  }

  public static DefaultJumpQuizRemoteDataSource_Factory create(
      Provider<FirestoreApi> firestoreApiProvider) {
    return new DefaultJumpQuizRemoteDataSource_Factory(firestoreApiProvider);
  }

  public static DefaultJumpQuizRemoteDataSource newInstance(FirestoreApi firestoreApi) {
    return new DefaultJumpQuizRemoteDataSource(firestoreApi);
  }
}
