/*
 * Builds ProfileViewModel from six use cases covering app info, the local user and the remote
 * user, including a remote delete. The factory stores one provider per use case. get() pulls a
 * value from each provider in turn and forwards all six to newInstance, which calls the
 * ProfileViewModel constructor. Nothing is memoized, so each get() returns a new view model. The
 * create method and the constructor take identical arguments in identical order.
 */
package com.syvora.feature.main.profile;

import com.syvora.domain.usecase.DeleteUserRemoteUseCase;
import com.syvora.domain.usecase.GetAppInfoUseCase;
import com.syvora.domain.usecase.GetUserLocalUseCase;
import com.syvora.domain.usecase.UpdateAppInfoUseCase;
import com.syvora.domain.usecase.UpdateUserLocalUseCase;
import com.syvora.domain.usecase.UpdateUserRemoteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  // Each provider field matches one constructor parameter of ProfileViewModel. Adding or removing
  // a use case means changing these fields, the constructor, create, get and newInstance together.
  private final Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider;

  private final Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider;

  private final Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider;

  private final Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider;

  private final Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider;

  private final Provider<DeleteUserRemoteUseCase> deleteUserRemoteUseCaseProvider;

  public ProfileViewModel_Factory(Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider,
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider,
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider,
      Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider,
      Provider<DeleteUserRemoteUseCase> deleteUserRemoteUseCaseProvider) {
    this.getAppInfoUseCaseProvider = getAppInfoUseCaseProvider;
    this.updateAppInfoUseCaseProvider = updateAppInfoUseCaseProvider;
    this.getUserLocalUseCaseProvider = getUserLocalUseCaseProvider;
    this.updateUserLocalUseCaseProvider = updateUserLocalUseCaseProvider;
    this.updateUserRemoteUseCaseProvider = updateUserRemoteUseCaseProvider;
    this.deleteUserRemoteUseCaseProvider = deleteUserRemoteUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The six values are fetched left to right. If a provider throws, the providers after it are
    // not called and no view model is created.
    return newInstance(getAppInfoUseCaseProvider.get(), updateAppInfoUseCaseProvider.get(), getUserLocalUseCaseProvider.get(), updateUserLocalUseCaseProvider.get(), updateUserRemoteUseCaseProvider.get(), deleteUserRemoteUseCaseProvider.get());
  }

  // A static alternative to the constructor with the same six providers in the same order. It
  // wraps them in a new factory without caching.
  public static ProfileViewModel_Factory create(
      Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider,
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider,
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider,
      Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider,
      Provider<DeleteUserRemoteUseCase> deleteUserRemoteUseCaseProvider) {
    return new ProfileViewModel_Factory(getAppInfoUseCaseProvider, updateAppInfoUseCaseProvider, getUserLocalUseCaseProvider, updateUserLocalUseCaseProvider, updateUserRemoteUseCaseProvider, deleteUserRemoteUseCaseProvider);
  }

  // Takes ready-made use cases and passes them unchanged, in the order app-info read, app-info
  // update, local read, local update, remote update, remote delete.
  public static ProfileViewModel newInstance(GetAppInfoUseCase getAppInfoUseCase,
      UpdateAppInfoUseCase updateAppInfoUseCase, GetUserLocalUseCase getUserLocalUseCase,
      UpdateUserLocalUseCase updateUserLocalUseCase,
      UpdateUserRemoteUseCase updateUserRemoteUseCase,
      DeleteUserRemoteUseCase deleteUserRemoteUseCase) {
    return new ProfileViewModel(getAppInfoUseCase, updateAppInfoUseCase, getUserLocalUseCase, updateUserLocalUseCase, updateUserRemoteUseCase, deleteUserRemoteUseCase);
  }
}
