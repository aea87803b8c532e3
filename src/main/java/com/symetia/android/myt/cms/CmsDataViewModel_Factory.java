/*
 * Builds CmsDataViewModel objects for Dagger. The no-argument constructor runs first, then three
 * fields are filled through the static setters of CmsDataViewModel_MembersInjector. Each get call
 * pulls a fresh value from every stored Provider, so scoping is decided by the providers, not by
 * this factory.
 */
package com.symetia.android.myt.cms;

import com.symetia.android.myt.services.repository.cms.CmsRepository;
import com.symetia.android.myt.services.usecase.GetAllCmsContentUseCase;
import com.symetia.android.myt.services.usecase.GetCmsContentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CmsDataViewModel_Factory implements Factory<CmsDataViewModel> {
  private final Provider<CmsRepository> cmsRepoProvider;

  private final Provider<GetAllCmsContentUseCase> fetchAllTextWithPrefixProvider;

  private final Provider<GetCmsContentUseCase> fetchCmsTextValueProvider;

  public CmsDataViewModel_Factory(Provider<GetCmsContentUseCase> fetchCmsTextValueProvider,
      Provider<GetAllCmsContentUseCase> fetchAllTextWithPrefixProvider,
      Provider<CmsRepository> cmsRepoProvider) {
    this.fetchCmsTextValueProvider = fetchCmsTextValueProvider;
    this.fetchAllTextWithPrefixProvider = fetchAllTextWithPrefixProvider;
    this.cmsRepoProvider = cmsRepoProvider;
  }

  @Override
  public CmsDataViewModel get() {
    // The object exists before any dependency is set, so nothing in CmsDataViewModel's constructor
    // may rely on the three injected fields.
    CmsDataViewModel instance = newCmsDataViewModel();
    // Providers are asked in a fixed order: the text-value use case, the prefix use case, then the
    // repository. A provider that throws leaves the instance unreturned.
    CmsDataViewModel_MembersInjector.injectFetchCmsTextValue(instance, fetchCmsTextValueProvider.get());
    CmsDataViewModel_MembersInjector.injectFetchAllTextWithPrefix(instance, fetchAllTextWithPrefixProvider.get());
    CmsDataViewModel_MembersInjector.injectCmsRepo(instance, cmsRepoProvider.get());
    return instance;
  }

  /**
   * This static entry point only stores the three providers; no dependency is resolved until get
   * is called.
   */
  public static CmsDataViewModel_Factory create(
      Provider<GetCmsContentUseCase> fetchCmsTextValueProvider,
      Provider<GetAllCmsContentUseCase> fetchAllTextWithPrefixProvider,
      Provider<CmsRepository> cmsRepoProvider) {
    return new CmsDataViewModel_Factory(fetchCmsTextValueProvider, fetchAllTextWithPrefixProvider, cmsRepoProvider);
  }

  public static CmsDataViewModel newCmsDataViewModel() {
    return new CmsDataViewModel();
  }
}
