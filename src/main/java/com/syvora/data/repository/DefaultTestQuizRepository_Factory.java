/*
 * Builds DefaultTestQuizRepository from a TestQuizRemoteDataSource fetched through an injected
 * Provider typed by the interface. The constructor and create merely keep the provider, and the
 * lookup happens only inside get, which hands the data source to newInstance.
 */
package com.syvora.data.repository;

import com.syvora.data.datasource.remote.TestQuizRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultTestQuizRepository_Factory implements Factory<DefaultTestQuizRepository> {
  private final Provider<TestQuizRemoteDataSource> testQuizRemoteDataSourceProvider;

  public DefaultTestQuizRepository_Factory(
      Provider<TestQuizRemoteDataSource> testQuizRemoteDataSourceProvider) {
    this.testQuizRemoteDataSourceProvider = testQuizRemoteDataSourceProvider;
  }

  @Override
  public DefaultTestQuizRepository get() {
    return newInstance(testQuizRemoteDataSourceProvider.get());
  }

  public static DefaultTestQuizRepository_Factory create(
      Provider<TestQuizRemoteDataSource> testQuizRemoteDataSourceProvider) {
    return new DefaultTestQuizRepository_Factory(testQuizRemoteDataSourceProvider);
  }

  /**
   * Direct construction path that needs no provider and accepts any TestQuizRemoteDataSource
   * implementation.
   */
  public static DefaultTestQuizRepository newInstance(
      TestQuizRemoteDataSource testQuizRemoteDataSource) {
    return new DefaultTestQuizRepository(testQuizRemoteDataSource);
  }
}
