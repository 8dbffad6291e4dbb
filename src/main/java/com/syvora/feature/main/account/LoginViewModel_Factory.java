/*
 * Creates LoginViewModel instances for Dagger from six use-case providers covering app info and
 * local and remote user data. The constructor, or create(), stores the providers. get() resolves
 * each provider and hands the six values to newInstance(), which calls the ViewModel constructor
 * in a fixed parameter order.
 */
package com.syvora.feature.main.account;

import com.syvora.domain.usecase.GetAppInfoUseCase;
import com.syvora.domain.usecase.GetUserLocalUseCase;
import com.syvora.domain.usecase.GetUserRemoteUseCase;
import com.syvora.domain.usecase.UpdateAppInfoUseCase;
import com.syvora.domain.usecase.UpdateUserLocalUseCase;
import com.syvora.domain.usecase.UpdateUserRemoteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider;

  private final Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider;

  private final Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider;

  private final Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider;

  private final Provider<GetUserRemoteUseCase> getUserRemoteUseCaseProvider;

  private final Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider;

  /**
   * The providers are held unresolved, so building the factory creates no use case until get()
   * runs.
   */
  public LoginViewModel_Factory(Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider,
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider,
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider,
      Provider<GetUserRemoteUseCase> getUserRemoteUseCaseProvider,
      Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider) {
    this.getAppInfoUseCaseProvider = getAppInfoUseCaseProvider;
    this.updateAppInfoUseCaseProvider = updateAppInfoUseCaseProvider;
    this.getUserLocalUseCaseProvider = getUserLocalUseCaseProvider;
    this.updateUserLocalUseCaseProvider = updateUserLocalUseCaseProvider;
    this.getUserRemoteUseCaseProvider = getUserRemoteUseCaseProvider;
    this.updateUserRemoteUseCaseProvider = updateUserRemoteUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order: the
    // app-info getter first and the remote user updater last. Each call resolves them anew, so
    // whether two ViewModels share a use case depends on each provider's binding.
    return newInstance(getAppInfoUseCaseProvider.get(), updateAppInfoUseCaseProvider.get(), getUserLocalUseCaseProvider.get(), updateUserLocalUseCaseProvider.get(), getUserRemoteUseCaseProvider.get(), updateUserRemoteUseCaseProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider,
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider,
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider,
      Provider<GetUserRemoteUseCase> getUserRemoteUseCaseProvider,
      Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider) {
    // Equivalent to the public constructor, with the providers in the same order.
    return new LoginViewModel_Factory(getAppInfoUseCaseProvider, updateAppInfoUseCaseProvider, getUserLocalUseCaseProvider, updateUserLocalUseCaseProvider, getUserRemoteUseCaseProvider, updateUserRemoteUseCaseProvider);
  }

  public static LoginViewModel newInstance(GetAppInfoUseCase getAppInfoUseCase,
      UpdateAppInfoUseCase updateAppInfoUseCase, GetUserLocalUseCase getUserLocalUseCase,
      UpdateUserLocalUseCase updateUserLocalUseCase, GetUserRemoteUseCase getUserRemoteUseCase,
      UpdateUserRemoteUseCase updateUserRemoteUseCase) {
    // The argument order must match the LoginViewModel constructor. Because all six parameter
    // types differ, a reordered constructor would fail to compile here rather than silently swap
    // values.
    return new LoginViewModel(getAppInfoUseCase, updateAppInfoUseCase, getUserLocalUseCase, updateUserLocalUseCase, getUserRemoteUseCase, updateUserRemoteUseCase);
  }
}
