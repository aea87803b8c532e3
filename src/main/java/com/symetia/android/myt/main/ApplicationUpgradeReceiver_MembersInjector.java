/*
 * Sets the CmsRepository field of an ApplicationUpgradeReceiver; injectMembers calls get() on the
 * stored provider once and passes the result to the static injectCmsRepo.
 */
package com.symetia.android.myt.main;

import com.symetia.android.myt.services.repository.cms.CmsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationUpgradeReceiver_MembersInjector implements MembersInjector<ApplicationUpgradeReceiver> {
  private final Provider<CmsRepository> cmsRepoProvider;

  public ApplicationUpgradeReceiver_MembersInjector(Provider<CmsRepository> cmsRepoProvider) {
    this.cmsRepoProvider = cmsRepoProvider;
  }

  public static MembersInjector<ApplicationUpgradeReceiver> create(
      Provider<CmsRepository> cmsRepoProvider) {
    return new ApplicationUpgradeReceiver_MembersInjector(cmsRepoProvider);
  }

  @Override
  public void injectMembers(ApplicationUpgradeReceiver instance) {
    injectCmsRepo(instance, cmsRepoProvider.get());
  }

  /**
   * A plain assignment, so cmsRepo must not be private, and a null from the provider is stored
   * unchanged.
   */
  public static void injectCmsRepo(ApplicationUpgradeReceiver instance,
      CmsRepository cmsRepo) {
    instance.cmsRepo = cmsRepo;
  }
}
