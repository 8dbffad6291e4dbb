/*
 * Builds MainViewModel instances for Dagger by pulling one value from each of seven Providers and
 * passing them to the view model's constructor. The providers are stored once at construction,
 * either directly or through the static create method. Each get call then asks every provider
 * afresh and delegates to newInstance. newInstance can also be called on its own with ready-made
 * arguments, skipping the providers entirely.
 */
package com.syvora.feature.main;

import android.content.Context;

import com.syvora.domain.usecase.GetAppInfoUseCase;
import com.syvora.domain.usecase.GetUnitUseCase;
import com.syvora.domain.usecase.GetUserLocalUseCase;
import com.syvora.domain.usecase.UpdateAppInfoUseCase;
import com.syvora.domain.usecase.UpdateUserLocalUseCase;
import com.syvora.domain.usecase.UpdateUserRemoteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Each provider is kept rather than resolved up front, so its get runs only when a view model is
   * actually requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetUnitUseCase> getUnitUseCaseProvider;

  private final Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider;

  private final Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider;

  private final Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider;

  private final Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider;

  private final Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider;

  public MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetUnitUseCase> getUnitUseCaseProvider,
      Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider,
      Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider,
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider,
      Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getUnitUseCaseProvider = getUnitUseCaseProvider;
    this.updateUserRemoteUseCaseProvider = updateUserRemoteUseCaseProvider;
    this.updateUserLocalUseCaseProvider = updateUserLocalUseCaseProvider;
    this.getUserLocalUseCaseProvider = getUserLocalUseCaseProvider;
    this.updateAppInfoUseCaseProvider = updateAppInfoUseCaseProvider;
    this.getAppInfoUseCaseProvider = getAppInfoUseCaseProvider;
  }

  /**
   * Builds a new MainViewModel on every call instead of caching one, and reads every provider
   * again each time.
   */
  @Override
  public MainViewModel get() {
    // Arguments are passed in the same order as the constructor parameters, so reordering the
    // fields alone changes nothing, but swapping two same-typed parameters would go unnoticed.
    return newInstance(contextProvider.get(), getUnitUseCaseProvider.get(), updateUserRemoteUseCaseProvider.get(), updateUserLocalUseCaseProvider.get(), getUserLocalUseCaseProvider.get(), updateAppInfoUseCaseProvider.get(), getAppInfoUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, letting callers obtain a factory without
   * naming it with new.
   */
  public static MainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GetUnitUseCase> getUnitUseCaseProvider,
      Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider,
      Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider,
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider,
      Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider) {
    return new MainViewModel_Factory(contextProvider, getUnitUseCaseProvider, updateUserRemoteUseCaseProvider, updateUserLocalUseCaseProvider, getUserLocalUseCaseProvider, updateAppInfoUseCaseProvider, getAppInfoUseCaseProvider);
  }

  /**
   * Construction lives here alone, so a change to MainViewModel's constructor signature needs only
   * this method and get updated.
   */
  public static MainViewModel newInstance(Context context, GetUnitUseCase getUnitUseCase,
      UpdateUserRemoteUseCase updateUserRemoteUseCase,
      UpdateUserLocalUseCase updateUserLocalUseCase, GetUserLocalUseCase getUserLocalUseCase,
      UpdateAppInfoUseCase updateAppInfoUseCase, GetAppInfoUseCase getAppInfoUseCase) {
    return new MainViewModel(context, getUnitUseCase, updateUserRemoteUseCase, updateUserLocalUseCase, getUserLocalUseCase, updateAppInfoUseCase, getAppInfoUseCase);
  }
}
