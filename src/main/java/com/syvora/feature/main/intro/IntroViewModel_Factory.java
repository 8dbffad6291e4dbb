/*
 * Builds IntroViewModel objects for the dependency graph. The constructor or create stores four
 * use-case providers. Each get() call asks every provider for a value and passes the values in a
 * fixed order to the static newInstance, which calls the IntroViewModel constructor. Code that
 * already holds the four use cases can call newInstance directly and skip the providers.
 */
package com.syvora.feature.main.intro;

import com.syvora.domain.usecase.GetAppInfoUseCase;
import com.syvora.domain.usecase.GetUserLocalUseCase;
import com.syvora.domain.usecase.UpdateAppInfoUseCase;
import com.syvora.domain.usecase.UpdateUserLocalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  // The providers are kept instead of their values, so each get() queries them again. Whether that
  // returns a fresh or a shared use case depends on how each provider is bound.
  private final Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider;

  private final Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider;

  private final Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider;

  private final Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider;

  public IntroViewModel_Factory(Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider,
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider,
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider) {
    this.getAppInfoUseCaseProvider = getAppInfoUseCaseProvider;
    this.updateAppInfoUseCaseProvider = updateAppInfoUseCaseProvider;
    this.getUserLocalUseCaseProvider = getUserLocalUseCaseProvider;
    this.updateUserLocalUseCaseProvider = updateUserLocalUseCaseProvider;
  }

  @Override
  public IntroViewModel get() {
    // The argument order must match newInstance and the IntroViewModel constructor: app-info read,
    // app-info update, local user read, local user update. An exception from any provider stops
    // creation before the view model is built.
    return newInstance(getAppInfoUseCaseProvider.get(), updateAppInfoUseCaseProvider.get(), getUserLocalUseCaseProvider.get(), updateUserLocalUseCaseProvider.get());
  }

  // Equivalent to the public constructor. It caches nothing, so each call returns a separate
  // factory.
  public static IntroViewModel_Factory create(
      Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider,
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider,
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider) {
    return new IntroViewModel_Factory(getAppInfoUseCaseProvider, updateAppInfoUseCaseProvider, getUserLocalUseCaseProvider, updateUserLocalUseCaseProvider);
  }

  public static IntroViewModel newInstance(GetAppInfoUseCase getAppInfoUseCase,
      UpdateAppInfoUseCase updateAppInfoUseCase, GetUserLocalUseCase getUserLocalUseCase,
      UpdateUserLocalUseCase updateUserLocalUseCase) {
    return new IntroViewModel(getAppInfoUseCase, updateAppInfoUseCase, getUserLocalUseCase, updateUserLocalUseCase);
  }
}
