/*
 * Fills the injected fields of an OffersUnAuthFragment from eight providers. The first six match
 * OffersFragment's injector: the child fragment injector via DaggerFragment_MembersInjector, then
 * the BaseFragment fields. The last two, SharedPreferences and EvdeDexMessagingManager, are set
 * with LoginFragment_MembersInjector's static setters. For that to compile, OffersUnAuthFragment
 * must be assignable to the type those setters accept.
 */
package com.symetia.android.myt.offers;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.login.LoginFragment_MembersInjector;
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

public final class OffersUnAuthFragment_MembersInjector implements MembersInjector<OffersUnAuthFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  /**
   * The preferences store passed to the LoginFragment-level setter; it is fetched only when
   * injectMembers runs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Provides the EvdeDexMessagingManager written by the last setter.
   */
  private final Provider<EvdeDexMessagingManager> evdeDexProvider;

  /**
   * Parameters come in the same order injectMembers uses: base-class dependencies first, then the
   * two extra ones.
   */
  public OffersUnAuthFragment_MembersInjector(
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

  public static MembersInjector<OffersUnAuthFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EvdeDexMessagingManager> evdeDexProvider) {
    // Returns the injector typed as MembersInjector<OffersUnAuthFragment>, hiding the concrete
    // class from callers.
    return new OffersUnAuthFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider, sharedPreferencesProvider, evdeDexProvider);
  }

  @Override
  public void injectMembers(OffersUnAuthFragment instance) {
    // Superclass fields are set before subclass ones: DaggerFragment, then BaseFragment, then the
    // LoginFragment-level setters. A provider that throws leaves earlier fields set and later ones
    // unset.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    // These two dependencies come on top of OffersFragment's six. Whether each get() returns a new
    // or a shared object depends on the provider's binding.
    LoginFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    LoginFragment_MembersInjector.injectEvdeDex(instance, evdeDexProvider.get());
  }
}
