/*
 * Supplies QuizViewModel objects to Dagger by holding eight use-case Providers and, on each get()
 * call, resolving them and passing the results to the QuizViewModel constructor in a fixed order.
 * create builds the factory from Providers, and newInstance builds a view model from use cases
 * that are already resolved. get() joins the two paths. The factory stores Providers rather than
 * their values, so whether each use case is shared or built fresh is decided by the Provider
 * passed in, not here.
 */
package com.syvora.feature.main.quiz;

import com.syvora.domain.usecase.GetAppInfoUseCase;
import com.syvora.domain.usecase.GetJumpQuizUseCase;
import com.syvora.domain.usecase.GetQuizUseCase;
import com.syvora.domain.usecase.GetTestQuizUseCase;
import com.syvora.domain.usecase.GetUserLocalUseCase;
import com.syvora.domain.usecase.UpdateAppInfoUseCase;
import com.syvora.domain.usecase.UpdateUserLocalUseCase;
import com.syvora.domain.usecase.UpdateUserRemoteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizViewModel_Factory implements Factory<QuizViewModel> {
  /**
   * The Providers are kept unresolved so that no use case is requested until get() runs.
   */
  private final Provider<GetQuizUseCase> getQuizUseCaseProvider;

  private final Provider<GetJumpQuizUseCase> getJumpQuizUseCaseProvider;

  private final Provider<GetTestQuizUseCase> getTestQuizUseCaseProvider;

  private final Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider;

  private final Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider;

  private final Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider;

  private final Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider;

  private final Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider;

  /**
   * The constructor only stores its arguments and calls no get(), so building the factory has no
   * side effects on the dependency graph.
   */
  public QuizViewModel_Factory(Provider<GetQuizUseCase> getQuizUseCaseProvider,
      Provider<GetJumpQuizUseCase> getJumpQuizUseCaseProvider,
      Provider<GetTestQuizUseCase> getTestQuizUseCaseProvider,
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider,
      Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider,
      Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider,
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider) {
    this.getQuizUseCaseProvider = getQuizUseCaseProvider;
    this.getJumpQuizUseCaseProvider = getJumpQuizUseCaseProvider;
    this.getTestQuizUseCaseProvider = getTestQuizUseCaseProvider;
    this.getUserLocalUseCaseProvider = getUserLocalUseCaseProvider;
    this.getAppInfoUseCaseProvider = getAppInfoUseCaseProvider;
    this.updateUserLocalUseCaseProvider = updateUserLocalUseCaseProvider;
    this.updateUserRemoteUseCaseProvider = updateUserRemoteUseCaseProvider;
    this.updateAppInfoUseCaseProvider = updateAppInfoUseCaseProvider;
  }

  @Override
  public QuizViewModel get() {
    // Each Provider is resolved once per call, left to right, and then newInstance calls new. Two
    // get() calls therefore always give two separate QuizViewModel objects, even if the use cases
    // they receive are shared. The argument order must match the parameter order of newInstance.
    return newInstance(getQuizUseCaseProvider.get(), getJumpQuizUseCaseProvider.get(), getTestQuizUseCaseProvider.get(), getUserLocalUseCaseProvider.get(), getAppInfoUseCaseProvider.get(), updateUserLocalUseCaseProvider.get(), updateUserRemoteUseCaseProvider.get(), updateAppInfoUseCaseProvider.get());
  }

  /**
   * This static entry point does the same as the public constructor and adds nothing. It lets
   * callers build the factory without naming the constructor.
   */
  public static QuizViewModel_Factory create(Provider<GetQuizUseCase> getQuizUseCaseProvider,
      Provider<GetJumpQuizUseCase> getJumpQuizUseCaseProvider,
      Provider<GetTestQuizUseCase> getTestQuizUseCaseProvider,
      Provider<GetUserLocalUseCase> getUserLocalUseCaseProvider,
      Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider,
      Provider<UpdateUserLocalUseCase> updateUserLocalUseCaseProvider,
      Provider<UpdateUserRemoteUseCase> updateUserRemoteUseCaseProvider,
      Provider<UpdateAppInfoUseCase> updateAppInfoUseCaseProvider) {
    return new QuizViewModel_Factory(getQuizUseCaseProvider, getJumpQuizUseCaseProvider, getTestQuizUseCaseProvider, getUserLocalUseCaseProvider, getAppInfoUseCaseProvider, updateUserLocalUseCaseProvider, updateUserRemoteUseCaseProvider, updateAppInfoUseCaseProvider);
  }

  /**
   * Callers that already hold resolved use cases can use this to skip the Providers. Both get()
   * and any direct caller come through here, so a change to the QuizViewModel constructor needs
   * only this call updated.
   */
  public static QuizViewModel newInstance(GetQuizUseCase getQuizUseCase,
      GetJumpQuizUseCase getJumpQuizUseCase, GetTestQuizUseCase getTestQuizUseCase,
      GetUserLocalUseCase getUserLocalUseCase, GetAppInfoUseCase getAppInfoUseCase,
      UpdateUserLocalUseCase updateUserLocalUseCase,
      UpdateUserRemoteUseCase updateUserRemoteUseCase,
      UpdateAppInfoUseCase updateAppInfoUseCase) {
    return new QuizViewModel(getQuizUseCase, getJumpQuizUseCase, getTestQuizUseCase, getUserLocalUseCase, getAppInfoUseCase, updateUserLocalUseCase, updateUserRemoteUseCase, updateAppInfoUseCase);
  }
}
