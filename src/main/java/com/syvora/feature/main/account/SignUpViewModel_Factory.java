/*
 * Builds a SignUpViewModel for Dagger from providers of the app-info read and update use cases.
 * get() resolves both providers on every call and passes the results to newInstance(), which calls
 * the ViewModel constructor. create() builds the factory itself.
 */
package com.syvora.feature.main.account;

import com.syvora.domain.usecase.GetAppInfoUseCase;
import com.syvora.domain.usecase.UpdateAppInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider;

  private final Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider;

  public SignUpViewModel_Factory(Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider,
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider) {
    this.getAppInfoUseCaseProvider = getAppInfoUseCaseProvider;
    this.updateAppInfoUseCaseProvider = updateAppInfoUseCaseProvider;
  }

  @Override
  public SignUpViewModel get() {
    // The getter provider is queried before the update provider, following Java's left-to-right
    // argument order. Each call takes fresh values from the providers, whose bindings decide
    // whether instances are shared.
    return newInstance(getAppInfoUseCaseProvider.get(), updateAppInfoUseCaseProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider,
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider) {
    return new SignUpViewModel_Factory(getAppInfoUseCaseProvider, updateAppInfoUseCaseProvider);
  }

  public static SignUpViewModel newInstance(GetAppInfoUseCase getAppInfoUseCase,
      UpdateAppInfoUseCase updateAppInfoUseCase) {
    return new SignUpViewModel(getAppInfoUseCase, updateAppInfoUseCase);
  }
}
