/*
 * Sets the injectable fields of an OrdersTabFragment from six Dagger providers stored at
 * construction. The fragment declares no injectable fields of its own, so injectMembers only
 * delegates. The child-fragment injector goes through DaggerFragment's helper, and the user
 * account manager, view-model factory, app, tracker and OmnitureHelper go through BaseFragment's
 * helpers. These are the same first six steps as in the OrderFragment and OrderDetailFragment
 * injectors.
 */
package com.symetia.android.myt.orders;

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

public final class OrdersTabFragment_MembersInjector implements MembersInjector<OrdersTabFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<UserAccountManager> userAccountManagerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<IMySymetiaApp> appProvider;

    private final Provider<AppTracker> appTrackerProvider;

    private final Provider<OmnitureHelper> omnitureHelperProvider;

    /**
     * Holds the providers unresolved until injection. Because each parameter type differs, passing
     * them in the wrong order is a compile error.
     */
    public OrdersTabFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IMySymetiaApp> appProvider,
            Provider<AppTracker> appTrackerProvider, Provider<OmnitureHelper> omnitureHelperProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.userAccountManagerProvider = userAccountManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appProvider = appProvider;
        this.appTrackerProvider = appTrackerProvider;
        this.omnitureHelperProvider = omnitureHelperProvider;
    }

    public static MembersInjector<OrdersTabFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IMySymetiaApp> appProvider,
            Provider<AppTracker> appTrackerProvider, Provider<OmnitureHelper> omnitureHelperProvider) {
        return new OrdersTabFragment_MembersInjector(
                childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider,
                appTrackerProvider, omnitureHelperProvider);
    }

    /**
     * Sets the DaggerFragment field before the BaseFragment fields. A get() that throws stops
     * injection and leaves the remaining fields unset.
     */
    @Override
    public void injectMembers(OrdersTabFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
        BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
        BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    }
}
