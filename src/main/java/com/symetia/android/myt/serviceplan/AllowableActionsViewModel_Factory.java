/*
 * Builds AllowableActionsViewModel instances by constructor injection, taking the use case from a
 * provider at the moment get is called.
 */
package com.symetia.android.myt.serviceplan;

import com.symetia.android.myt.services.usecase.AllowableActionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllowableActionsViewModel_Factory implements Factory<AllowableActionsViewModel> {
  private final Provider<AllowableActionsUseCase> actionsUseCaseProvider;

  public AllowableActionsViewModel_Factory(
      Provider<AllowableActionsUseCase> actionsUseCaseProvider) {
    this.actionsUseCaseProvider = actionsUseCaseProvider;
  }

  @Override
  public final AllowableActionsViewModel get() {
    // Each call constructs a fresh view model, and get is invoked on the use case provider every
    // time.
    return new AllowableActionsViewModel(actionsUseCaseProvider.get());
  }

  public static AllowableActionsViewModel_Factory create(
      Provider<AllowableActionsUseCase> actionsUseCaseProvider) {
    return new AllowableActionsViewModel_Factory(actionsUseCaseProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a use case instance.
   */
  public static AllowableActionsViewModel newAllowableActionsViewModel(AllowableActionsUseCase actionsUseCase) {
    return new AllowableActionsViewModel(actionsUseCase);
  }
}
