/*
 * Fills the injected fields of an AccountSettingsFragment that already exists, drawing on six
 * providers. Each call to injectMembers reads every provider once and passes the value to the
 * injector of the class that declares the field. The child fragment injector goes to the
 * DaggerFragment base. UserAccountManager, the view-model factory, IMySymetiaApp, AppTracker and
 * OmnitureHelper go to BaseFragment. No field declared on AccountSettingsFragment itself is set
 * here.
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

public final class AccountSettingsFragment_MembersInjector implements MembersInjector<AccountSettingsFragment> {
    /**
     * Providers are set once in the constructor and never reassigned, so the injector can be
     * reused for every fragment instance.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<UserAccountManager> userAccountManagerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<IMySymetiaApp> appProvider;

    private final Provider<AppTracker> appTrackerProvider;

    private final Provider<OmnitureHelper> omnitureHelperProvider;

    public AccountSettingsFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<IMySymetiaApp> appProvider,
            Provider<AppTracker> appTrackerProvider,
            Provider<OmnitureHelper> omnitureHelperProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.userAccountManagerProvider = userAccountManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appProvider = appProvider;
        this.appTrackerProvider = appTrackerProvider;
        this.omnitureHelperProvider = omnitureHelperProvider;
    }

    public static MembersInjector<AccountSettingsFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<IMySymetiaApp> appProvider,
            Provider<AppTracker> appTrackerProvider,
            Provider<OmnitureHelper> omnitureHelperProvider) {
        // The arguments follow the constructor's parameter order. Every provider has a distinct
        // type argument, so a swapped pair fails to compile instead of mixing up fields.
        return new AccountSettingsFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider);
    }

    @Override
    public void injectMembers(AccountSettingsFragment instance) {
        // The instance must be a DaggerFragment for this call to type-check, and a BaseFragment
        // for the five calls that follow.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
        BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
        BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    }
}
