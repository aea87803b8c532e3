/*
 * Injects ModalWindowBaseFragment with the same four dependencies that the add-on screens receive,
 * each taken from a Provider held in a final field. The constructor and create only capture the
 * providers. On every injectMembers call, get is invoked once per provider, and the results go to
 * static setters belonging to the dialog-fragment and modal-base injectors, in a fixed order that
 * starts with the child-fragment injector.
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

public final class ModalWindowBaseFragment_MembersInjector
    implements MembersInjector<ModalWindowBaseFragment> {
  /**
   * Its value is set through the dialog-fragment base setter rather than the modal-base one,
   * because that base owns the child-injector field.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      childFragmentInjectorProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppTracker> appTrackerProvider;

  public ModalWindowBaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<ModalWindowBaseFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    // Equivalent to the constructor; it lets callers obtain an injector without referring to the
    // concrete class.
    return new ModalWindowBaseFragment_MembersInjector(childFragmentInjectorProvider, omnitureHelperProvider, viewModelFactoryProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(ModalWindowBaseFragment instance) {
    // Values are fetched at injection time, not at construction, so a provider may return a new or
    // a shared instance on each call.
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Every field assigned here is inherited; this injector adds nothing specific to the subclass.
    ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
  }
}
