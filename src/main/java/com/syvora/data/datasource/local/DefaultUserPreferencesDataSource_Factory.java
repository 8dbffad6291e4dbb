/*
 * Constructs DefaultUserPreferencesDataSource instances from a DataStore of Preferences that an
 * injected Provider supplies. get resolves the provider and then defers to newInstance, so both
 * paths build the object the same way.
 */
package com.syvora.data.datasource.local;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUserPreferencesDataSource_Factory implements Factory<DefaultUserPreferencesDataSource> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DefaultUserPreferencesDataSource_Factory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Resolves the provider anew on every call and returns a freshly built data source, never a
   * cached one.
   */
  @Override
  public DefaultUserPreferencesDataSource get() {
    return newInstance(dataStoreProvider.get());
  }

  public static DefaultUserPreferencesDataSource_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DefaultUserPreferencesDataSource_Factory(dataStoreProvider);
  }

  public static DefaultUserPreferencesDataSource newInstance(DataStore<Preferences> dataStore) {
    return new DefaultUserPreferencesDataSource(dataStore);
  }
}
