/*
 * Supplies SplashViewModel objects to Dagger. The two app-info use-case Providers are kept
 * unresolved until get() is called, then they are resolved in order and handed to newInstance.
 * create and newInstance are static routes to the same factory or view model.
 */
package com.syvora.feature.main.splash;

import com.syvora.domain.usecase.GetAppInfoUseCase;
import com.syvora.domain.usecase.UpdateAppInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider;

  private final Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider;

  public SplashViewModel_Factory(Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider,
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider) {
    this.getAppInfoUseCaseProvider = getAppInfoUseCaseProvider;
    this.updateAppInfoUseCaseProvider = updateAppInfoUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call resolves both Providers and calls new, so every get() returns a separate
    // SplashViewModel.
    return newInstance(getAppInfoUseCaseProvider.get(), updateAppInfoUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider,
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider) {
    return new SplashViewModel_Factory(getAppInfoUseCaseProvider, updateAppInfoUseCaseProvider);
  }

  public static SplashViewModel newInstance(GetAppInfoUseCase getAppInfoUseCase,
      UpdateAppInfoUseCase updateAppInfoUseCase) {
    return new SplashViewModel(getAppInfoUseCase, updateAppInfoUseCase);
  }
}
