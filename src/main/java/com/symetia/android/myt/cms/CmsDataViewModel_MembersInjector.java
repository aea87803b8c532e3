/*
 * Fills the injectable fields of an already constructed CmsDataViewModel. injectMembers asks each
 * of three Providers for a value and hands it to a static setter. CmsDataViewModel_Factory reuses
 * those same setters right after calling the constructor. The setters write the fields directly,
 * so those fields must stay visible to this package for the code to compile.
 */
package com.symetia.android.myt.cms;

import com.symetia.android.myt.services.repository.cms.CmsRepository;
import com.symetia.android.myt.services.usecase.GetAllCmsContentUseCase;
import com.symetia.android.myt.services.usecase.GetCmsContentUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CmsDataViewModel_MembersInjector implements MembersInjector<CmsDataViewModel> {
  private final Provider<CmsRepository> cmsRepoProvider;

  private final Provider<GetAllCmsContentUseCase> fetchAllTextWithPrefixProvider;

  private final Provider<GetCmsContentUseCase> fetchCmsTextValueProvider;

  public CmsDataViewModel_MembersInjector(Provider<GetCmsContentUseCase> fetchCmsTextValueProvider,
      Provider<GetAllCmsContentUseCase> fetchAllTextWithPrefixProvider,
      Provider<CmsRepository> cmsRepoProvider) {
    this.fetchCmsTextValueProvider = fetchCmsTextValueProvider;
    this.fetchAllTextWithPrefixProvider = fetchAllTextWithPrefixProvider;
    this.cmsRepoProvider = cmsRepoProvider;
  }

  /**
   * Returned as the MembersInjector interface so callers can inject a CmsDataViewModel created
   * elsewhere without knowing this class.
   */
  public static MembersInjector<CmsDataViewModel> create(
      Provider<GetCmsContentUseCase> fetchCmsTextValueProvider,
      Provider<GetAllCmsContentUseCase> fetchAllTextWithPrefixProvider,
      Provider<CmsRepository> cmsRepoProvider) {
    return new CmsDataViewModel_MembersInjector(fetchCmsTextValueProvider, fetchAllTextWithPrefixProvider, cmsRepoProvider);
  }

  @Override
  public void injectMembers(CmsDataViewModel instance) {
    // A new value is requested from each provider on every call. Calling injectMembers twice on
    // one instance overwrites all three fields.
    injectFetchCmsTextValue(instance, fetchCmsTextValueProvider.get());
    injectFetchAllTextWithPrefix(instance, fetchAllTextWithPrefixProvider.get());
    injectCmsRepo(instance, cmsRepoProvider.get());
  }

  public static void injectFetchCmsTextValue(CmsDataViewModel instance,
      GetCmsContentUseCase fetchCmsTextValue) {
    // The value is stored as given, with no null check. A provider that yields null leaves the
    // view model with a null use case.
    instance.fetchCmsTextValue = fetchCmsTextValue;
  }

  public static void injectFetchAllTextWithPrefix(CmsDataViewModel instance,
      GetAllCmsContentUseCase fetchAllTextWithPrefix) {
    instance.fetchAllTextWithPrefix = fetchAllTextWithPrefix;
  }

  /**
   * This is plain field assignment. Any previous repository reference on the instance is replaced.
   */
  public static void injectCmsRepo(CmsDataViewModel instance, CmsRepository cmsRepo) {
    instance.cmsRepo = cmsRepo;
  }
}
