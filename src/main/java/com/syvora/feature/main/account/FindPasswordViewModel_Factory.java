/*
 * Builds a FindPasswordViewModel for Dagger by taking a GetUserLocalUseCase from the stored
 * provider on each get() call and passing it to the ViewModel constructor. create() builds the
 * factory itself, and newInstance() builds the ViewModel directly.
 */
package com.syvora.feature.main.account;

import com.syvora.domain.usecase.GetUserLocalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPasswordViewModel_Factory implements Factory<FindPasswordViewModel> {
  private final Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider;

  public FindPasswordViewModel_Factory(
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider) {
    this.getUserLocalUseCaseProvider = getUserLocalUseCaseProvider;
  }

  @Override
  public FindPasswordViewModel get() {
    // Each call asks the provider again, so whether ViewModels share one use case depends on how
    // that provider is bound.
    return newInstance(getUserLocalUseCaseProvider.get());
  }

  public static FindPasswordViewModel_Factory create(
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider) {
    return new FindPasswordViewModel_Factory(getUserLocalUseCaseProvider);
  }

  public static FindPasswordViewModel newInstance(GetUserLocalUseCase getUserLocalUseCase) {
    return new FindPasswordViewModel(getUserLocalUseCase);
  }
}
