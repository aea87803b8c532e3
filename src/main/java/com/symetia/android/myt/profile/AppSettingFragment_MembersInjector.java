/*
 * Fills the injected fields of an AppSettingFragment that already exists, drawing on eight
 * providers. Each call to injectMembers reads every provider once and works outward through the
 * class hierarchy. The child fragment injector goes to the DaggerFragment base, and five values go
 * to BaseFragment. The fragment's own SharedPreferences and AppLockManager fields are set last.
 * The two static inject methods write those two fields directly and can be called alone to set
 * just one of them.
 */
package com.symetia.android.myt.profile;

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

public final class AppSettingFragment_MembersInjector implements MembersInjector<AppSettingFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<UserAccountManager> userAccountManagerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<IMySymetiaApp> appProvider;

    private final Provider<AppTracker> appTrackerProvider;

    private final Provider<OmnitureHelper> omnitureHelperProvider;

    /**
     * Which SharedPreferences this yields is decided by the provider's binding, not by this class.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    /**
     * Read once per injectMembers call, so whether fragments share one AppLockManager depends on
     * how the provider is scoped, not on this class.
     */
    private final Provider<AppLockManager> appLockManagerProvider;

    public AppSettingFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<IMySymetiaApp> appProvider,
            Provider<AppTracker> appTrackerProvider,
            Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<AppLockManager> appLockManagerProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.userAccountManagerProvider = userAccountManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appProvider = appProvider;
        this.appTrackerProvider = appTrackerProvider;
        this.omnitureHelperProvider = omnitureHelperProvider;
        this.preferencesProvider = preferencesProvider;
        this.appLockManagerProvider = appLockManagerProvider;
    }

    public static MembersInjector<AppSettingFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<IMySymetiaApp> appProvider,
            Provider<AppTracker> appTrackerProvider,
            Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<AppLockManager> appLockManagerProvider) {
        // All eight providers have distinct type arguments, so passing them out of order fails to
        // compile rather than filling the wrong fields.
        return new AppSettingFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider, preferencesProvider, appLockManagerProvider);
    }

    @Override
    public void injectMembers(AppSettingFragment instance) {
        // Base-class fields are written first through the injectors of their declaring classes,
        // and the two fields declared on AppSettingFragment follow.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
        BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
        BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
        // Own fields go through the static helpers below rather than being assigned inline, so the
        // writes stay in one place.
        injectPreferences(instance, preferencesProvider.get());
        injectAppLockManager(instance, appLockManagerProvider.get());
    }

    public static void injectPreferences(AppSettingFragment instance,
            SharedPreferences preferences) {
        // A direct field write, so preferences must be visible from this package, and a null
        // instance throws NullPointerException.
        instance.preferences = preferences;
    }

    public static void injectAppLockManager(AppSettingFragment instance,
            AppLockManager appLockManager) {
        // The same rule as injectPreferences: appLockManager must not be private, and a null
        // instance fails here.
        instance.appLockManager = appLockManager;
    }
}
