/*
 * Fills the injectable fields of a DisconnectReasonsFragment from seven Providers stored at
 * construction. injectMembers fetches one value from each provider per call and assigns them in a
 * fixed order. The child-fragment injector goes through the plain-fragment base setter, five
 * shared screen dependencies go through BaseFragment's setters, and the SharedPreferences comes
 * last through this class's own injectPreferences, which writes the fragment's preferences field
 * directly. Callers obtain the injector through create or the constructor, both of which take the
 * providers in the same order.
 */
package com.symetia.android.myt.serviceplan.disconnect;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.IMySymetiaApp;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DisconnectReasonsFragment_MembersInjector implements MembersInjector<DisconnectReasonsFragment> {
  /**
   * Its value is set through DaggerFragment's setter, not the dialog-fragment one that the addons
   * injectors use.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  /**
   * The only dependency not handled by a base-type setter; its value goes to a field declared on
   * the fragment itself.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public DisconnectReasonsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider,
      Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appProvider = appProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DisconnectReasonsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider,
      Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // Static factory that mirrors the constructor argument for argument.
    return new DisconnectReasonsFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(DisconnectReasonsFragment instance) {
    // Inherited fields are assigned before the subclass field, so every base dependency is already
    // in place by the time preferences is set.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    // The provider is queried at injection time, so the fragment receives whatever
    // SharedPreferences the provider returns at that moment.
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Public and static so that code can set the field on an existing fragment without building an
   * injector; the value is stored as given, with null included.
   */
  public static void injectPreferences(DisconnectReasonsFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
