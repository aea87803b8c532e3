/*
 * Fills the injectable fields of a SignInDetailsFragment from seven providers. A caller gets an
 * injector through create or the constructor, then calls injectMembers on each fragment. That
 * method pulls one value from every provider and hands the six inherited values to the
 * DaggerFragment and BaseFragment injectors. It then sets the fragment's own change-password
 * service. The providers are held for the injector's lifetime and are queried only inside
 * injectMembers, so building this object resolves nothing.
 */
package com.symetia.android.myt.profile;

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

public final class SignInDetailsFragment_MembersInjector implements MembersInjector<SignInDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  private final Provider<ChangePasswordService> changePasswordServiceProvider;

  /**
   * Stores the providers without calling them. A null provider is not rejected here; it would only
   * surface as a NullPointerException when injectMembers calls get on it.
   */
  public SignInDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<ChangePasswordService> changePasswordServiceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appProvider = appProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.changePasswordServiceProvider = changePasswordServiceProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface so
   * callers depend only on that type.
   */
  public static MembersInjector<SignInDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<ChangePasswordService> changePasswordServiceProvider) {
    return new SignInDetailsFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider, changePasswordServiceProvider);
  }

  @Override
  public final void injectMembers(SignInDetailsFragment instance) {
    // Order runs from the outermost base class inward: the DaggerFragment field first, then the
    // five BaseFragment fields, then this class's own field. Each provider is fetched exactly once
    // per call.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    injectChangePasswordService(instance, changePasswordServiceProvider.get());
  }

  /**
   * Public and static so the service can be set on a fragment without an injector instance. It
   * assigns the field directly, which requires changePasswordService to be visible within this
   * package.
   */
  public static void injectChangePasswordService(SignInDetailsFragment instance,
      ChangePasswordService changePasswordService) {
    instance.changePasswordService = changePasswordService;
  }
}
