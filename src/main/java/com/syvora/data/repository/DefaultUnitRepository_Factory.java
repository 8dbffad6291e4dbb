/*
 * Creates DefaultUnitRepository objects wrapping a UnitRemoteDataSource resolved from an injected
 * Provider at each get call. newInstance is the only place the constructor is called, and it can
 * also be used directly.
 */
package com.syvora.data.repository;

import com.syvora.data.datasource.remote.UnitRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUnitRepository_Factory implements Factory<DefaultUnitRepository> {
  private final Provider<UnitRemoteDataSource> unitRemoteDataSourceProvider;

  public DefaultUnitRepository_Factory(
      Provider<UnitRemoteDataSource> unitRemoteDataSourceProvider) {
    this.unitRemoteDataSourceProvider = unitRemoteDataSourceProvider;
  }

  /**
   * Never reuses a previous repository; each call builds a new one.
   */
  @Override
  public DefaultUnitRepository get() {
    return newInstance(unitRemoteDataSourceProvider.get());
  }

  public static DefaultUnitRepository_Factory create(
      Provider<UnitRemoteDataSource> unitRemoteDataSourceProvider) {
    return new DefaultUnitRepository_Factory(unitRemoteDataSourceProvider);
  }

  public static DefaultUnitRepository newInstance(
      UnitRemoteDataSource unitRemoteDataSource) {
    return new DefaultUnitRepository(unitRemoteDataSource);
  }
}
