/*
 * Dagger factory for CmsDBDataSource: each get builds a new data source from the feature-toggle
 * DAO and the CMS contents DAO, with no member injection.
 */
package com.symetia.android.myt.services.repository.cms;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CmsDBDataSource_Factory implements Factory<CmsDBDataSource> {
  private final Provider<CmsFeatureToggleDao> cmsFeatureToggleProvider;

  private final Provider<CmsContentsDao> cmsContentsDaoProvider;

  public CmsDBDataSource_Factory(Provider<CmsFeatureToggleDao> cmsFeatureToggleProvider,
      Provider<CmsContentsDao> cmsContentsDaoProvider) {
    this.cmsFeatureToggleProvider = cmsFeatureToggleProvider;
    this.cmsContentsDaoProvider = cmsContentsDaoProvider;
  }

  @Override
  public CmsDBDataSource get() {
    // Both providers are resolved on every call, in argument order.
    return newCmsDBDataSource(cmsFeatureToggleProvider.get(), cmsContentsDaoProvider.get());
  }

  /**
   * Only stores the providers.
   */
  public static CmsDBDataSource_Factory create(
      Provider<CmsFeatureToggleDao> cmsFeatureToggleProvider,
      Provider<CmsContentsDao> cmsContentsDaoProvider) {
    return new CmsDBDataSource_Factory(cmsFeatureToggleProvider, cmsContentsDaoProvider);
  }

  /**
   * Builds the data source directly from the two DAOs, bypassing the providers.
   */
  public static CmsDBDataSource newCmsDBDataSource(CmsFeatureToggleDao cmsFeatureToggle,
      CmsContentsDao cmsContentsDao) {
    return new CmsDBDataSource(cmsFeatureToggle, cmsContentsDao);
  }
}
