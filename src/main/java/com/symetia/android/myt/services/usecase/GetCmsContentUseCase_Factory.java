/*
 * Hands out GetCmsContentUseCase instances to Dagger, each built from the CmsRepository that the
 * stored provider returns at request time.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.cms.CmsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCmsContentUseCase_Factory implements Factory<GetCmsContentUseCase> {
  private final Provider<CmsRepository> cmsRepoProvider;

  public GetCmsContentUseCase_Factory(Provider<CmsRepository> cmsRepoProvider) {
    this.cmsRepoProvider = cmsRepoProvider;
  }

  @Override
  public GetCmsContentUseCase get() {
    // Resolution and construction both happen here, in that order.
    return newGetCmsContentUseCase(cmsRepoProvider.get());
  }

  /**
   * Wraps the provider without invoking it.
   */
  public static GetCmsContentUseCase_Factory create(Provider<CmsRepository> cmsRepoProvider) {
    return new GetCmsContentUseCase_Factory(cmsRepoProvider);
  }

  /**
   * Direct construction without a provider.
   */
  public static GetCmsContentUseCase newGetCmsContentUseCase(CmsRepository cmsRepo) {
    return new GetCmsContentUseCase(cmsRepo);
  }
}
