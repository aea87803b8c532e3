/*
 * Populates a FindOutMoreFragment with four dependencies, pulled from Providers kept since
 * construction. create simply wraps the constructor, and neither one resolves a value. When
 * injectMembers is called, it asks each provider for a fresh value and passes it to the
 * dialog-fragment or modal-base injector's static setter. The child-fragment injector always comes
 * first, followed by the analytics helper, the view model factory and the tracker.
 */
package com.symetia.android.myt.serviceplan.addons;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.main.ModalBaseFragment_MembersInjector;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class FindOutMoreFragment_MembersInjector implements MembersInjector<FindOutMoreFragment> {
  /**
   * Resolved only inside injectMembers and passed to the dialog-fragment base setter, so the
   * fragment can inject children of its own.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppTracker> appTrackerProvider;

  public FindOutMoreFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<FindOutMoreFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    // Mirrors the constructor argument for argument, so the order of the providers has to match
    // it.
    return new FindOutMoreFragment_MembersInjector(childFragmentInjectorProvider, omnitureHelperProvider, viewModelFactoryProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(FindOutMoreFragment instance) {
    // Each assignment goes through the setter of the base type that owns the field, which keeps
    // this class free of any direct field access.
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Nothing declared on FindOutMoreFragment is assigned, only the fields it inherits.
    ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
  }
}
