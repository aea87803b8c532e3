/*
 * Completes a LoginFragment after construction by writing eight dependencies into it. Six go into
 * fields inherited from the DaggerFragment and BaseFragment layers, through those classes' own
 * injectors. The other two, sharedPreferences and evdeDex, are set by the static methods at the
 * end. The constructor and create take the providers in one fixed order that injectMembers follows
 * as well. No provider is called until injectMembers runs, so creating this injector resolves no
 * dependencies.
 */
package com.symetia.android.myt.login;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.IMySymetiaApp;
import com.symetia.android.myt.messaging.EvdeDexMessagingManager;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  // Supplies the injector the DaggerFragment layer uses for child fragments; it is the first
  // provider read.
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Its value is stored in LoginFragment.evdeDex through injectEvdeDex, the last write in
  // injectMembers.
  private final Provider<EvdeDexMessagingManager> evdeDexProvider;

  // Only keeps the references; none of the providers is called here.
  public LoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EvdeDexMessagingManager> evdeDexProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appProvider = appProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.evdeDexProvider = evdeDexProvider;
  }

  // Returns the MembersInjector interface, so callers need not name this concrete class. It passes
  // the same eight providers on in the same order.
  public static MembersInjector<LoginFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EvdeDexMessagingManager> evdeDexProvider) {
    return new LoginFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider, sharedPreferencesProvider, evdeDexProvider);
  }

  // Inherited fields are set first: the child fragment injector, then the BaseFragment fields,
  // then sharedPreferences and evdeDex. Each provider's get() runs once per call, so whether an
  // instance is shared depends on the binding behind it.
  @Override
  public void injectMembers(LoginFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectEvdeDex(instance, evdeDexProvider.get());
  }

  // Writes the field directly rather than through a setter, so sharedPreferences on LoginFragment
  // has to stay visible to this package. Any value already set is replaced.
  public static void injectSharedPreferences(LoginFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  // Same direct assignment for evdeDex, so that field must not become private either.
  public static void injectEvdeDex(LoginFragment instance, EvdeDexMessagingManager evdeDex) {
    instance.evdeDex = evdeDex;
  }
}
