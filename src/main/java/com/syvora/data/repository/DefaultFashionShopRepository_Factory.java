/*
 * Constructs DefaultFashionShopRepository from a FashionShopRemoteDataSource requested by its
 * interface type. The factory stores only the provider, so the data source is fetched each time
 * get runs. newInstance performs construction for both the injected and the direct path.
 */
package com.syvora.data.repository;

import com.syvora.data.datasource.remote.FashionShopRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFashionShopRepository_Factory implements Factory<DefaultFashionShopRepository> {
  private final Provider<FashionShopRemoteDataSource> fashionShopRemoteDataSourceProvider;

  public DefaultFashionShopRepository_Factory(
      Provider<FashionShopRemoteDataSource> fashionShopRemoteDataSourceProvider) {
    this.fashionShopRemoteDataSourceProvider = fashionShopRemoteDataSourceProvider;
  }

  @Override
  public DefaultFashionShopRepository get() {
    return newInstance(fashionShopRemoteDataSourceProvider.get());
  }

  public static DefaultFashionShopRepository_Factory create(
      Provider<FashionShopRemoteDataSource> fashionShopRemoteDataSourceProvider) {
    return new DefaultFashionShopRepository_Factory(fashionShopRemoteDataSourceProvider);
  }

  /**
   * Takes the data source as an argument, so callers can supply any implementation of the
   * interface.
   */
  public static DefaultFashionShopRepository newInstance(
      FashionShopRemoteDataSource fashionShopRemoteDataSource) {
    return new DefaultFashionShopRepository(fashionShopRemoteDataSource);
  }
}
