/*
 * Fills every injected field of a ProfileUnAuthFragment, all of them declared on its ancestors.
 * injectMembers() takes one value from each of eight providers and hands them, in order, to
 * several setters. These are the child fragment injector setter of DaggerFragment_MembersInjector,
 * five setters of BaseFragment_MembersInjector and two setters of LoginFragment_MembersInjector.
 * The class defines no setters of its own.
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

/**
 * Its state is the eight providers, set once in the constructor and read on each injectMembers()
 * call.
 */
public final class ProfileUnAuthFragment_MembersInjector implements MembersInjector<ProfileUnAuthFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<UserAccountManager> userAccountManagerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<IMySymetiaApp> appProvider;

    private final Provider<AppTracker> appTrackerProvider;

    private final Provider<OmnitureHelper> omnitureHelperProvider;

    /**
     * The last two providers serve fields that LoginFragment_MembersInjector sets, not those set
     * through BaseFragment_MembersInjector.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<EvdeDexMessagingManager> evdeDexProvider;

    public ProfileUnAuthFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<IMySymetiaApp> appProvider,
            Provider<AppTracker> appTrackerProvider,
            Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<EvdeDexMessagingManager> evdeDexProvider) {
        // Providers are only stored here; none is called until injection.
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.userAccountManagerProvider = userAccountManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appProvider = appProvider;
        this.appTrackerProvider = appTrackerProvider;
        this.omnitureHelperProvider = omnitureHelperProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.evdeDexProvider = evdeDexProvider;
    }

    public static MembersInjector<ProfileUnAuthFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<IMySymetiaApp> appProvider,
            Provider<AppTracker> appTrackerProvider,
            Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<EvdeDexMessagingManager> evdeDexProvider) {
        // Parameter order equals the constructor's; differing Provider type arguments turn a
        // swapped argument into a compile error.
        return new ProfileUnAuthFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider, sharedPreferencesProvider, evdeDexProvider);
    }

    /**
     * Calling this twice asks every provider again and overwrites each field.
     */
    @Override
    public void injectMembers(ProfileUnAuthFragment instance) {
        // Hierarchy order, outermost first; passing the instance to each static setter compiles
        // only while ProfileUnAuthFragment stays a subtype of the types those setters accept.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
        BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
        BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
        // Uses LoginFragment's setters, so ProfileUnAuthFragment must remain assignable to the
        // type they take; a new field declared on ProfileUnAuthFragment itself would need its own
        // setter here.
        LoginFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        LoginFragment_MembersInjector.injectEvdeDex(instance, evdeDexProvider.get());
    }
}
