/*
 * Provides DefaultJumpQuizRepository instances built on a JumpQuizRemoteDataSource obtained
 * through an injected Provider of the interface type. Construction is routed through newInstance,
 * which get calls after resolving the provider.
 */
package com.syvora.data.repository;

import com.syvora.data.datasource.remote.JumpQuizRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultJumpQuizRepository_Factory implements Factory<DefaultJumpQuizRepository> {
  private final Provider<JumpQuizRemoteDataSource> jumpQuizRemoteDataSourceProvider;

  public DefaultJumpQuizRepository_Factory(
      Provider<JumpQuizRemoteDataSource> jumpQuizRemoteDataSourceProvider) {
    this.jumpQuizRemoteDataSourceProvider = jumpQuizRemoteDataSourceProvider;
  }

  /**
   * Each call resolves the data source again and creates a distinct repository around it.
   */
  @Override
  public DefaultJumpQuizRepository get() {
    return newInstance(jumpQuizRemoteDataSourceProvider.get());
  }

  public static DefaultJumpQuizRepository_Factory create(
      Provider<JumpQuizRemoteDataSource> jumpQuizRemoteDataSourceProvider) {
    return new DefaultJumpQuizRepository_Factory(jumpQuizRemoteDataSourceProvider);
  }

  public static DefaultJumpQuizRepository newInstance(
      JumpQuizRemoteDataSource jumpQuizRemoteDataSource) {
    return new DefaultJumpQuizRepository(jumpQuizRemoteDataSource);
  }
}
