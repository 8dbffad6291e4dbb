/*
 * Obtains the user DataStore of Preferences from DataStoreModule.INSTANCE.providesUserDataSource,
 * feeding it a Context taken from an injected Provider. A null returned by the module triggers an
 * exception in checkNotNullFromProvides instead of reaching callers.
 */
package com.syvora.data.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvidesUserDataSourceFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_ProvidesUserDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is resolved at call time, not when the factory is built, so creating the factory
   * does not touch the Context provider.
   */
  @Override
  public DataStore<Preferences> get() {
    return providesUserDataSource(contextProvider.get());
  }

  public static DataStoreModule_ProvidesUserDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new DataStoreModule_ProvidesUserDataSourceFactory(contextProvider);
  }

  /**
   * Can be called directly with any Context, skipping the provider.
   */
  public static DataStore<Preferences> providesUserDataSource(Context context) {
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.providesUserDataSource(context));
  }
}
