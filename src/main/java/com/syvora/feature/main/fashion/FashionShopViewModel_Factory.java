/*
 * Produces FashionShopViewModel instances for Dagger from four providers: two that update user
 * data locally and remotely, and two that fetch shop and look-book data. The providers are stored
 * at construction and resolved only when get() runs, which passes the results through
 * newInstance() to the ViewModel constructor.
 */
package com.syvora.feature.main.fashion;

import com.syvora.domain.usecase.GetFashionLookBookUseCase;
import com.syvora.domain.usecase.GetFashionShopUseCase;
import com.syvora.domain.usecase.UpdateUserLocalUseCase;
import com.syvora.domain.usecase.UpdateUserRemoteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FashionShopViewModel_Factory implements Factory<FashionShopViewModel> {
  private final Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider;

  private final Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider;

  private final Provider<GetFashionShopUseCase> getFashionShopUseCaseProvider;

  private final Provider<GetFashionLookBookUseCase> getFashionLookBookUseCaseProvider;

  /**
   * Holding providers rather than use cases means constructing this factory builds none of the
   * four dependencies.
   */
  public FashionShopViewModel_Factory(
      Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider,
      Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider,
      Provider<GetFashionShopUseCase> getFashionShopUseCaseProvider,
      Provider<GetFashionLookBookUseCase> getFashionLookBookUseCaseProvider) {
    this.updateUserLocalUseCaseProvider = updateUserLocalUseCaseProvider;
    this.updateUserRemoteUseCaseProvider = updateUserRemoteUseCaseProvider;
    this.getFashionShopUseCaseProvider = getFashionShopUseCaseProvider;
    this.getFashionLookBookUseCaseProvider = getFashionLookBookUseCaseProvider;
  }

  @Override
  public FashionShopViewModel get() {
    // Arguments resolve left to right, so the local update use case is requested first and the
    // look-book use case last. Repeated get() calls resolve again, so each ViewModel receives
    // whatever its providers return at that moment.
    return newInstance(updateUserLocalUseCaseProvider.get(), updateUserRemoteUseCaseProvider.get(), getFashionShopUseCaseProvider.get(), getFashionLookBookUseCaseProvider.get());
  }

  public static FashionShopViewModel_Factory create(
      Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider,
      Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider,
      Provider<GetFashionShopUseCase> getFashionShopUseCaseProvider,
      Provider<GetFashionLookBookUseCase> getFashionLookBookUseCaseProvider) {
    return new FashionShopViewModel_Factory(updateUserLocalUseCaseProvider, updateUserRemoteUseCaseProvider, getFashionShopUseCaseProvider, getFashionLookBookUseCaseProvider);
  }

  public static FashionShopViewModel newInstance(UpdateUserLocalUseCase updateUserLocalUseCase,
      UpdateUserRemoteUseCase updateUserRemoteUseCase,
      GetFashionShopUseCase getFashionShopUseCase,
      GetFashionLookBookUseCase getFashionLookBookUseCase) {
    // The four parameter types all differ, so if the ViewModel constructor's order changed, this
    // call would stop compiling instead of passing the wrong use case.
    return new FashionShopViewModel(updateUserLocalUseCase, updateUserRemoteUseCase, getFashionShopUseCase, getFashionLookBookUseCase);
  }
}
