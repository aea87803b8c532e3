/*
 * Sets the injectable fields of an OrderDetailFragment from eight Dagger providers held since
 * construction. injectMembers walks the class chain from the top. It sets the child-fragment
 * injector through DaggerFragment's helper, then five shared fields through BaseFragment's
 * helpers: user account manager, view-model factory, app, tracker and OmnitureHelper. The
 * fragment's own SharedPreferences and PortInSimViewModel come last. Providers are only queried
 * inside injectMembers, once per injected fragment.
 */
package com.symetia.android.myt.orders;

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

public final class OrderDetailFragment_MembersInjector implements MembersInjector<OrderDetailFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<UserAccountManager> userAccountManagerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<IMySymetiaApp> appProvider;

    private final Provider<AppTracker> appTrackerProvider;

    private final Provider<OmnitureHelper> omnitureHelperProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * The PortInSimViewModel is taken directly from this provider, not through the injected
     * ViewModelProvider.Factory. Whether the fragment gets a shared or a fresh instance therefore
     * depends on how this provider is bound.
     */
    private final Provider<PortInSimViewModel> portViewModelProvider;

    /**
     * Every parameter has a different type, so a mismatched argument order is a compile error
     * rather than a silent cross-wiring. The same holds for create.
     */
    public OrderDetailFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IMySymetiaApp> appProvider,
            Provider<AppTracker> appTrackerProvider, Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<PortInSimViewModel> portViewModelProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.userAccountManagerProvider = userAccountManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appProvider = appProvider;
        this.appTrackerProvider = appTrackerProvider;
        this.omnitureHelperProvider = omnitureHelperProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.portViewModelProvider = portViewModelProvider;
    }

    public static MembersInjector<OrderDetailFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IMySymetiaApp> appProvider,
            Provider<AppTracker> appTrackerProvider, Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<PortInSimViewModel> portViewModelProvider) {
        return new OrderDetailFragment_MembersInjector(
                childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider,
                appTrackerProvider, omnitureHelperProvider, sharedPreferencesProvider, portViewModelProvider);
    }

    /**
     * Superclass fields are written before subclass fields. If any get() throws, the fields that
     * follow stay null, for example sharedPreferences and portViewModel when the OmnitureHelper
     * provider fails.
     */
    @Override
    public void injectMembers(OrderDetailFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
        BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
        BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
        injectSharedPreferences(instance, sharedPreferencesProvider.get());
        injectPortViewModel(instance, portViewModelProvider.get());
    }

    /**
     * These static setters write the package-visible fields directly. They can be called with
     * ready values, such as a test SharedPreferences, without building this injector or any
     * provider.
     */
    public static void injectSharedPreferences(OrderDetailFragment instance,
                                               SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    public static void injectPortViewModel(OrderDetailFragment instance, PortInSimViewModel portViewModel) {
        instance.portViewModel = portViewModel;
    }
}
