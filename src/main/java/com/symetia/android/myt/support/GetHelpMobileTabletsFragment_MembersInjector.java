/*
 * Fills the dependency fields of a GetHelpMobileTabletsFragment for Dagger. It keeps five
 * providers, and injectMembers resolves each once, sends four values through the injectors of
 * DaggerAppCompatDialogFragment and ModalBaseFragment, and stores SharedPreferences with its own
 * helper. The layout matches the store-finder injector in this package, differing only in the
 * fragment type.
 */
package com.symetia.android.myt.support;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.main.ModalBaseFragment_MembersInjector;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class GetHelpMobileTabletsFragment_MembersInjector implements MembersInjector<GetHelpMobileTabletsFragment> {
  /**
   * Providers are held so each injection pulls from the current bindings instead of values
   * captured at construction.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppTracker> appTrackerProvider;

  /**
   * Feeds the only field this injector sets directly.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Stores the five providers; nothing is resolved until injectMembers.
   */
  public GetHelpMobileTabletsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider, Provider<SharedPreferences> preferencesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Forwards the five providers, in order, to the constructor.
   */
  public static MembersInjector<GetHelpMobileTabletsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider, Provider<SharedPreferences> preferencesProvider) {
    return new GetHelpMobileTabletsFragment_MembersInjector(childFragmentInjectorProvider, omnitureHelperProvider, viewModelFactoryProvider, appTrackerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(GetHelpMobileTabletsFragment instance) {
    // Base-class fields are filled first, the preferences field last.
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Direct field assignment, public and static so callers need no injector; null is stored
   * unchecked and a second call overwrites the first value.
   */
  public static void injectPreferences(GetHelpMobileTabletsFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
