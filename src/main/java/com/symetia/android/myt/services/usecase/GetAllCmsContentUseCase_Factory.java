/*
 * Supplies GetAllCmsContentUseCase instances to Dagger by wrapping a CmsRepository provider and
 * constructing a new use case whenever get is called.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.cms.CmsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllCmsContentUseCase_Factory implements Factory<GetAllCmsContentUseCase> {
  private final Provider<CmsRepository> cmsRepoProvider;

  public GetAllCmsContentUseCase_Factory(Provider<CmsRepository> cmsRepoProvider) {
    this.cmsRepoProvider = cmsRepoProvider;
  }

  @Override
  public GetAllCmsContentUseCase get() {
    // The CMS repository is fetched from the provider at call time, not when the factory is
    // created.
    return newGetAllCmsContentUseCase(cmsRepoProvider.get());
  }

  public static GetAllCmsContentUseCase_Factory create(Provider<CmsRepository> cmsRepoProvider) {
    return new GetAllCmsContentUseCase_Factory(cmsRepoProvider);
  }

  /**
   * Usable without a factory when a repository is already at hand.
   */
  public static GetAllCmsContentUseCase newGetAllCmsContentUseCase(CmsRepository cmsRepo) {
    return new GetAllCmsContentUseCase(cmsRepo);
  }
}
