/*
 * Fills the injectable fields of an AddOnFragment from four Providers stored at construction,
 * through the MembersInjector interface. The constructor and create only keep the providers, and
 * nothing is fetched until injectMembers runs. Each call then asks every provider for one value
 * and hands it to a static setter of a base-type injector: the child-fragment injector first, then
 * the three modal-base dependencies.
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

public final class AddOnFragment_MembersInjector
    implements MembersInjector<AddOnFragment> {
  /**
   * Supplies the injector that the fragment uses for its own child fragments; its value goes to
   * the dialog-fragment setter, not a modal-base one.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      childFragmentInjectorProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppTracker> appTrackerProvider;

  public AddOnFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<AddOnFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    // Static entry point equal to calling the constructor; it takes the same four providers in the
    // same order.
    return new AddOnFragment_MembersInjector(childFragmentInjectorProvider, omnitureHelperProvider, viewModelFactoryProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(AddOnFragment instance) {
    // Inherited fields are set by the injectors of the types that declare them, and get is called
    // at injection time, so the provider alone decides whether instances are shared.
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Only inherited fields are written; no field of AddOnFragment itself is set here.
    ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
  }
}
