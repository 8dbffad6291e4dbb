/*
 * Builds DefaultUserRepository from three collaborators: a UnitRemoteDataSource, a
 * DefaultUserRemoteDataSource and a UserPreferencesDataSource, each held as its own Provider. get
 * resolves all three and passes them to newInstance in constructor order. The fields, create's
 * parameters and newInstance's parameters must therefore keep that same order.
 */
package com.syvora.data.repository;

import com.syvora.data.datasource.local.UserPreferencesDataSource;
import com.syvora.data.datasource.remote.DefaultUserRemoteDataSource;
import com.syvora.data.datasource.remote.UnitRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUserRepository_Factory implements Factory<DefaultUserRepository> {
  private final Provider<UnitRemoteDataSource> unitRemoteDataSourceProvider;

  /**
   * Typed by the concrete DefaultUserRemoteDataSource class, so the graph must be able to supply
   * that class itself and not only an interface binding.
   */
  private final Provider<DefaultUserRemoteDataSource> userRemoteDataSourceProvider;

  private final Provider<UserPreferencesDataSource> userPreferencesDataSourceProvider;

  public DefaultUserRepository_Factory(Provider<UnitRemoteDataSource> unitRemoteDataSourceProvider,
      Provider<DefaultUserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<UserPreferencesDataSource> userPreferencesDataSourceProvider) {
    this.unitRemoteDataSourceProvider = unitRemoteDataSourceProvider;
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.userPreferencesDataSourceProvider = userPreferencesDataSourceProvider;
  }

  /**
   * Java evaluates arguments left to right, so the unit source is resolved first, then the remote
   * user source, then the preferences source. If an earlier provider throws, the later ones are
   * never called.
   */
  @Override
  public DefaultUserRepository get() {
    return newInstance(unitRemoteDataSourceProvider.get(), userRemoteDataSourceProvider.get(), userPreferencesDataSourceProvider.get());
  }

  public static DefaultUserRepository_Factory create(
      Provider<UnitRemoteDataSource> unitRemoteDataSourceProvider,
      Provider<DefaultUserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<UserPreferencesDataSource> userPreferencesDataSourceProvider) {
    return new DefaultUserRepository_Factory(unitRemoteDataSourceProvider, userRemoteDataSourceProvider, userPreferencesDataSourceProvider);
  }

  /**
   * Parameter order mirrors the DefaultUserRepository constructor; swapping the two remote sources
   * here would not compile because their declared types differ.
   */
  public static DefaultUserRepository newInstance(UnitRemoteDataSource unitRemoteDataSource,
      DefaultUserRemoteDataSource userRemoteDataSource,
      UserPreferencesDataSource userPreferencesDataSource) {
    return new DefaultUserRepository(unitRemoteDataSource, userRemoteDataSource, userPreferencesDataSource);
  }
}
