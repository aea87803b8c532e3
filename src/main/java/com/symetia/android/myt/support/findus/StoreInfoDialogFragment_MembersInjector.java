/*
 * Sets the four dependencies StoreInfoDialogFragment needs, reading one value from each stored
 * Provider on every injectMembers call. Callers pass the Providers in the order child injector,
 * OmnitureHelper, view model factory, AppTracker, which differs from the store detail injector's
 * order. Each Provider has a distinct type, so the compiler rejects a swapped argument.
 */
package com.symetia.android.myt.support.findus;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.main.ModalBaseFragment_MembersInjector;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields StoreInfoDialogFragment inherits, through the DaggerAppCompatDialogFragment and
 * ModalBaseFragment setters. It takes no UserAccountManager or IMySymetiaApp, unlike the store
 * detail injector.
 */
public final class StoreInfoDialogFragment_MembersInjector implements MembersInjector<StoreInfoDialogFragment> {
  /**
   * Lets fragments nested inside this dialog receive their own injection. It is written through
   * the DaggerAppCompatDialogFragment setter because the field belongs to that base class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppTracker> appTrackerProvider;

  public StoreInfoDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Returns a new injector on each call, holding the same four Providers in the same order as the
   * constructor.
   */
  public static MembersInjector<StoreInfoDialogFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    return new StoreInfoDialogFragment_MembersInjector(childFragmentInjectorProvider, omnitureHelperProvider, viewModelFactoryProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(StoreInfoDialogFragment instance) {
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // The three modal setters run after the child injector, and each one pulls a fresh value from
    // its Provider at this moment.
    ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
  }
}
