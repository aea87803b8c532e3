/*
 * Builds GetSymetiaLocalityUseCase instances for Dagger from a SupportRepository provider. get
 * resolves the provider when it is called, so each request makes a new use case.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.support.SupportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSymetiaLocalityUseCase_Factory implements Factory<GetSymetiaLocalityUseCase> {
  private final Provider<SupportRepository> supportRepoProvider;

  public GetSymetiaLocalityUseCase_Factory(Provider<SupportRepository> supportRepoProvider) {
    this.supportRepoProvider = supportRepoProvider;
  }

  @Override
  public GetSymetiaLocalityUseCase get() {
    // Delegates to newGetSymetiaLocalityUseCase, so both paths share one constructor call.
    return newGetSymetiaLocalityUseCase(supportRepoProvider.get());
  }

  /**
   * Static entry point that takes the provider; nothing is resolved until get is called.
   */
  public static GetSymetiaLocalityUseCase_Factory create(Provider<SupportRepository> supportRepoProvider) {
    return new GetSymetiaLocalityUseCase_Factory(supportRepoProvider);
  }

  public static GetSymetiaLocalityUseCase newGetSymetiaLocalityUseCase(SupportRepository supportRepo) {
    return new GetSymetiaLocalityUseCase(supportRepo);
  }
}
