/*
 * Builds AdobeTargetViewModel instances for Dagger. get() first calls the no-argument constructor
 * through newAdobeTargetViewModel, then passes the new instance to
 * AdobeTargetViewModel_MembersInjector, which sets its omnitureHelper field from the provider.
 */
package com.symetia.android.myt.offers;

import com.symetia.android.myt.services.omniture.OmnitureHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdobeTargetViewModel_Factory implements Factory<AdobeTargetViewModel> {
  private final Provider<OmnitureHelper> omnitureHelperProvider;

  public AdobeTargetViewModel_Factory(Provider<OmnitureHelper> omnitureHelperProvider) {
    this.omnitureHelperProvider = omnitureHelperProvider;
  }

  @Override
  public AdobeTargetViewModel get() {
    AdobeTargetViewModel instance = newAdobeTargetViewModel();
    // The field can only be set after the object exists. Each get() asks the provider again for an
    // OmnitureHelper, whatever scope that provider applies.
    AdobeTargetViewModel_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    return instance;
  }

  public static AdobeTargetViewModel_Factory create(Provider<OmnitureHelper> omnitureHelperProvider) {
    return new AdobeTargetViewModel_Factory(omnitureHelperProvider);
  }

  public static AdobeTargetViewModel newAdobeTargetViewModel() {
    return new AdobeTargetViewModel();
  }
}
