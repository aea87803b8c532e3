/*
 * Injects a SelectStoreTypeDialogFragment from four Providers. Unlike the find-us fragment
 * injectors, it uses the DaggerAppCompatDialogFragment setter for the child fragment injector. It
 * uses ModalBaseFragment setters for the OmnitureHelper, view model factory and AppTracker, and
 * takes no account manager or app. Providers are stored on construction and read in injectMembers.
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

public final class SelectStoreTypeDialogFragment_MembersInjector implements MembersInjector<SelectStoreTypeDialogFragment> {
  /**
   * Kept unresolved; get is called on it once per injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppTracker> appTrackerProvider;

  /**
   * Assigns the providers in argument order; none is called here.
   */
  public SelectStoreTypeDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Returns a new injector typed as MembersInjector and leaves the providers untouched until
   * injection.
   */
  public static MembersInjector<SelectStoreTypeDialogFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    return new SelectStoreTypeDialogFragment_MembersInjector(childFragmentInjectorProvider, omnitureHelperProvider, viewModelFactoryProvider, appTrackerProvider);
  }

  /**
   * The DaggerAppCompatDialogFragment setter runs first, then the three ModalBaseFragment setters.
   * A provider that throws ends the sequence with the earlier fields already set, and a second
   * call overwrites all four.
   */
  @Override
  public final void injectMembers(SelectStoreTypeDialogFragment instance) {
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, this.childFragmentInjectorProvider.get());
    ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, this.omnitureHelperProvider.get());
    ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    ModalBaseFragment_MembersInjector.injectAppTracker(instance, this.appTrackerProvider.get());
  }
}
