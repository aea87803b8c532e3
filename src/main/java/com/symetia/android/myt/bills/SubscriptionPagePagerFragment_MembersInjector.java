/*
 * Injects the four members a SubscriptionPagePagerFragment needs from providers held in final
 * fields. Unlike the bills fragment injectors, it uses the DaggerAppCompatDialogFragment helper
 * for the child fragment injector and the ModalBaseFragment helpers for the rest. It also supplies
 * no user account manager or app object. Callers build it with create or the constructor and call
 * injectMembers per fragment, each call drawing fresh values from all four providers.
 */
package com.symetia.android.myt.bills;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.main.ModalBaseFragment_MembersInjector;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class SubscriptionPagePagerFragment_MembersInjector implements MembersInjector<SubscriptionPagePagerFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppTracker> appTrackerProvider;

  /**
   * Parameter order here differs from the other injectors: the Omniture helper provider comes
   * second, before the viewmodel factory.
   */
  public SubscriptionPagePagerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<SubscriptionPagePagerFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    return new SubscriptionPagePagerFragment_MembersInjector(childFragmentInjectorProvider, omnitureHelperProvider, viewModelFactoryProvider, appTrackerProvider);
  }

  /**
   * If a provider throws, the fields injected before it stay set and the later ones are left
   * unassigned.
   */
  @Override
  public void injectMembers(SubscriptionPagePagerFragment instance) {
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
  }
}
