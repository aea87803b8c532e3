/*
 * Sets the injectable fields of a TestSsoUrlsFragment through Dagger's MembersInjector contract.
 * Seven providers are held, and injectMembers reads each once, handing the values along the
 * fragment's class chain. The child-fragment dispatcher goes through the DaggerFragment injector,
 * and five shared fields go through BaseFragment_MembersInjector's static setters. Only
 * ServiceProperties is assigned by this class's own setter. Apart from that final field, the
 * sequence matches BaseOnBoardingFragment_MembersInjector.
 */
package com.symetia.android.myt.main.devsettings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.IMySymetiaApp;
import com.symetia.android.myt.services.ServiceProperties;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TestSsoUrlsFragment_MembersInjector implements MembersInjector<TestSsoUrlsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  /**
   * Its value goes to BaseFragment's setter as the androidx ViewModelProvider.Factory type.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  private final Provider<ServiceProperties> servicePropertiesProvider;

  /**
   * Each provider serves exactly one field and is not read until injectMembers, so building the
   * injector creates none of the dependencies.
   */
  public TestSsoUrlsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<ServiceProperties> servicePropertiesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appProvider = appProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.servicePropertiesProvider = servicePropertiesProvider;
  }

  public static MembersInjector<TestSsoUrlsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<ServiceProperties> servicePropertiesProvider) {
    return new TestSsoUrlsFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider, servicePropertiesProvider);
  }

  @Override
  public void injectMembers(TestSsoUrlsFragment instance) {
    // Base classes come first: the Dagger fragment's dispatcher field, then the five BaseFragment
    // fields. This fragment's own field is set only after all inherited ones, and a provider that
    // throws leaves every later field unset.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    injectServiceProperties(instance, servicePropertiesProvider.get());
  }

  /**
   * Writes the package-visible field directly, with no checks. Code that already holds a
   * ServiceProperties can call it without going through the providers.
   */
  public static void injectServiceProperties(TestSsoUrlsFragment instance,
      ServiceProperties serviceProperties) {
    instance.serviceProperties = serviceProperties;
  }
}
