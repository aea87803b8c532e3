/*
 * Sets the injectable fields of an OrderFragment from seven Dagger providers captured at
 * construction. injectMembers first fills the DaggerFragment child-fragment injector, then the
 * five BaseFragment fields through that class's static helpers. It ends with the fragment's own
 * orderViewModel. Providers are queried only during injectMembers, one get() per field.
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

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<UserAccountManager> userAccountManagerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<IMySymetiaApp> appProvider;

    private final Provider<AppTracker> appTrackerProvider;

    private final Provider<OmnitureHelper> omnitureHelperProvider;

    /**
     * The OrderViewModel comes straight from this provider. If it is OrderViewModel_Factory with
     * no scope, each injection gets a new view model, because that factory's get() constructs one
     * per call.
     */
    private final Provider<OrderViewModel> orderViewModelProvider;

    /**
     * Stores the providers without resolving them. Distinct parameter types make a reordered
     * argument list fail to compile.
     */
    public OrderFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IMySymetiaApp> appProvider,
            Provider<AppTracker> appTrackerProvider, Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<OrderViewModel> orderViewModelProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.userAccountManagerProvider = userAccountManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appProvider = appProvider;
        this.appTrackerProvider = appTrackerProvider;
        this.omnitureHelperProvider = omnitureHelperProvider;
        this.orderViewModelProvider = orderViewModelProvider;
    }

    public static MembersInjector<OrderFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IMySymetiaApp> appProvider,
            Provider<AppTracker> appTrackerProvider, Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<OrderViewModel> orderViewModelProvider) {
        return new OrderFragment_MembersInjector(
                childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider,
                appTrackerProvider, omnitureHelperProvider, orderViewModelProvider);
    }

    /**
     * The inherited fields are set before orderViewModel. If any get() throws, the fields after
     * it, including the view model, remain null.
     */
    @Override
    public void injectMembers(OrderFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
        BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
        BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
        injectOrderViewModel(instance, orderViewModelProvider.get());
    }

    /**
     * A direct write to the package-visible field, usable with a ready OrderViewModel and no
     * provider.
     */
    public static void injectOrderViewModel(OrderFragment instance, OrderViewModel orderViewModel) {
        instance.orderViewModel = orderViewModel;
    }
}
