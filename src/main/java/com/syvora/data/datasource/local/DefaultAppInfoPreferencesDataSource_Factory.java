/*
 * Builds a DefaultAppInfoPreferencesDataSource around a DataStore of Preferences obtained from an
 * injected Provider. create wraps the provider in a factory, and get resolves it and hands the
 * result to newInstance. newInstance also serves callers that already hold a DataStore.
 */
package com.syvora.data.datasource.local;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAppInfoPreferencesDataSource_Factory implements Factory<DefaultAppInfoPreferencesDataSource> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DefaultAppInfoPreferencesDataSource_Factory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Each call constructs a new data source; whether the DataStore inside it is shared depends on
   * how the provider is bound.
   */
  @Override
  public DefaultAppInfoPreferencesDataSource get() {
    return newInstance(dataStoreProvider.get());
  }

  public static DefaultAppInfoPreferencesDataSource_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DefaultAppInfoPreferencesDataSource_Factory(dataStoreProvider);
  }

  public static DefaultAppInfoPreferencesDataSource newInstance(
      DataStore<Preferences> dataStore) {
    return new DefaultAppInfoPreferencesDataSource(dataStore);
  }
}
