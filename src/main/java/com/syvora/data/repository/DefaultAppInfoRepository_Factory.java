/*
 * Builds DefaultAppInfoRepository over an AppInfoPreferencesDataSource, requested through its
 * interface type so any bound implementation can be injected. get resolves the provider and passes
 * the result to newInstance, the single place where the constructor is called.
 */
package com.syvora.data.repository;

import com.syvora.data.datasource.local.AppInfoPreferencesDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAppInfoRepository_Factory implements Factory<DefaultAppInfoRepository> {
  private final Provider<AppInfoPreferencesDataSource> appInfoPreferencesDataSourceProvider;

  public DefaultAppInfoRepository_Factory(
      Provider<AppInfoPreferencesDataSource> appInfoPreferencesDataSourceProvider) {
    this.appInfoPreferencesDataSourceProvider = appInfoPreferencesDataSourceProvider;
  }

  /**
   * Yields a new repository per call; whether the data source is shared depends on the provider.
   */
  @Override
  public DefaultAppInfoRepository get() {
    return newInstance(appInfoPreferencesDataSourceProvider.get());
  }

  public static DefaultAppInfoRepository_Factory create(
      Provider<AppInfoPreferencesDataSource> appInfoPreferencesDataSourceProvider) {
    return new DefaultAppInfoRepository_Factory(appInfoPreferencesDataSourceProvider);
  }

  public static DefaultAppInfoRepository newInstance(
      AppInfoPreferencesDataSource appInfoPreferencesDataSource) {
    return new DefaultAppInfoRepository(appInfoPreferencesDataSource);
  }
}
