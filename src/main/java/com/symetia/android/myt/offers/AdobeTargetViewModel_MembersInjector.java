/*
 * Sets the omnitureHelper field of an existing AdobeTargetViewModel. It does this either through
 * an injector instance backed by a provider, or through the static injectOmnitureHelper, which the
 * view model's factory also calls right after construction.
 */
package com.symetia.android.myt.offers;

import com.symetia.android.myt.services.omniture.OmnitureHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdobeTargetViewModel_MembersInjector implements MembersInjector<AdobeTargetViewModel> {
  private final Provider<OmnitureHelper> omnitureHelperProvider;

  public AdobeTargetViewModel_MembersInjector(Provider<OmnitureHelper> omnitureHelperProvider) {
    this.omnitureHelperProvider = omnitureHelperProvider;
  }

  public static MembersInjector<AdobeTargetViewModel> create(
      Provider<OmnitureHelper> omnitureHelperProvider) {
    return new AdobeTargetViewModel_MembersInjector(omnitureHelperProvider);
  }

  @Override
  public void injectMembers(AdobeTargetViewModel instance) {
    injectOmnitureHelper(instance, omnitureHelperProvider.get());
  }

  public static void injectOmnitureHelper(AdobeTargetViewModel instance,
      OmnitureHelper omnitureHelper) {
    // This writes the field directly, so omnitureHelper cannot be private and must be visible
    // within this package. Any earlier value is overwritten.
    instance.omnitureHelper = omnitureHelper;
  }
}
