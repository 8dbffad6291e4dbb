/*
 * Creates PetViewModel from three use cases: local user read, local user update and remote user
 * update. The providers are stored when the factory is made. Each get() resolves every provider
 * once and passes the values to newInstance, which runs the PetViewModel constructor. No instance
 * is cached, so every get() returns a new view model.
 */
package com.syvora.feature.main.pet;

import com.syvora.domain.usecase.GetUserLocalUseCase;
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
public final class PetViewModel_Factory implements Factory<PetViewModel> {
  // The fields are final and are set only by the constructor, so one factory always draws from the
  // same three providers.
  private final Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider;

  private final Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider;

  private final Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider;

  public PetViewModel_Factory(Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider,
      Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider) {
    this.getUserLocalUseCaseProvider = getUserLocalUseCaseProvider;
    this.updateUserLocalUseCaseProvider = updateUserLocalUseCaseProvider;
    this.updateUserRemoteUseCaseProvider = updateUserRemoteUseCaseProvider;
  }

  @Override
  public PetViewModel get() {
    // The providers are called in declaration order, and that order also matches the parameter
    // order of newInstance.
    return newInstance(getUserLocalUseCaseProvider.get(), updateUserLocalUseCaseProvider.get(), updateUserRemoteUseCaseProvider.get());
  }

  public static PetViewModel_Factory create(
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider,
      Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider) {
    return new PetViewModel_Factory(getUserLocalUseCaseProvider, updateUserLocalUseCaseProvider, updateUserRemoteUseCaseProvider);
  }

  // Bypasses the providers when the caller already holds the use cases. The arguments go unchanged
  // to the PetViewModel constructor.
  public static PetViewModel newInstance(GetUserLocalUseCase getUserLocalUseCase,
      UpdateUserLocalUseCase updateUserLocalUseCase,
      UpdateUserRemoteUseCase updateUserRemoteUseCase) {
    return new PetViewModel(getUserLocalUseCase, updateUserLocalUseCase, updateUserRemoteUseCase);
  }
}
