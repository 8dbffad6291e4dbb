/*
 * Supplies the DataStore of Preferences used for app info by passing an injected Context to
 * DataStoreModule.INSTANCE.providesAppInfoDataSource. get resolves the Context on each call. The
 * static providesAppInfoDataSource turns a null from the module into an exception via
 * checkNotNullFromProvides.
 */
package com.syvora.data.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvidesAppInfoDataSourceFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_ProvidesAppInfoDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Calls into the module on every invocation; whether it returns the same DataStore each time is
   * decided by the module, not here.
   */
  @Override
  public DataStore<Preferences> get() {
    return providesAppInfoDataSource(contextProvider.get());
  }

  public static DataStoreModule_ProvidesAppInfoDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new DataStoreModule_ProvidesAppInfoDataSourceFactory(contextProvider);
  }

  public static DataStore<Preferences> providesAppInfoDataSource(Context context) {
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.providesAppInfoDataSource(context));
  }
}
