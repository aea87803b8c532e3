/*
 * Fills the dependency fields of a GetHelpFindAStoreFragment for Dagger. Five providers are
 * stored, and injectMembers resolves each once, passes the first four to the injectors of
 * DaggerAppCompatDialogFragment and ModalBaseFragment, and sets the SharedPreferences field
 * through this class's own helper. That helper assigns the field directly, so the field must be
 * reachable from this package.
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

public final class GetHelpFindAStoreFragment_MembersInjector implements MembersInjector<GetHelpFindAStoreFragment> {
  /**
   * Held as providers so values are fetched at each injection, not when the injector is built.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppTracker> appTrackerProvider;

  /**
   * The one dependency not covered by the base-class injectors.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Resolves nothing; the providers are read later by injectMembers.
   */
  public GetHelpFindAStoreFragment_MembersInjector(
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
   * Passes the five providers in the same order to the constructor.
   */
  public static MembersInjector<GetHelpFindAStoreFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider, Provider<SharedPreferences> preferencesProvider) {
    return new GetHelpFindAStoreFragment_MembersInjector(childFragmentInjectorProvider, omnitureHelperProvider, viewModelFactoryProvider, appTrackerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(GetHelpFindAStoreFragment instance) {
    // Base-class fields are set first and the preferences field last.
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Public and static so it can be called without an injector instance; a null SharedPreferences
   * is assigned as is, with no check.
   */
  public static void injectPreferences(GetHelpFindAStoreFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
