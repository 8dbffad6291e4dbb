/*
 * Supplies DefaultFashionShopDataSource objects, each wrapping a FirestoreApi drawn from an
 * injected Provider. create wraps the provider once, and get resolves it per call and passes the
 * API to newInstance, which does the actual construction.
 */
package com.syvora.data.datasource.remote;

import com.syvora.data.api.FirestoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFashionShopDataSource_Factory implements Factory<DefaultFashionShopDataSource> {
  private final Provider<FirestoreApi> firestoreApiProvider;

  public DefaultFashionShopDataSource_Factory(Provider<FirestoreApi> firestoreApiProvider) {
    this.firestoreApiProvider = firestoreApiProvider;
  }

  @Override
  public DefaultFashionShopDataSource get() {
    return newInstance(firestoreApiProvider.get());
  }

  public static DefaultFashionShopDataSource_Factory create(
      Provider<FirestoreApi> firestoreApiProvider) {
    return new DefaultFashionShopDataSource_Factory(firestoreApiProvider);
  }

  /**
   * Usable without a provider when the FirestoreApi is already at hand.
   */
  public static DefaultFashionShopDataSource newInstance(FirestoreApi firestoreApi) {
    return new DefaultFashionShopDataSource(firestoreApi);
  }
}
