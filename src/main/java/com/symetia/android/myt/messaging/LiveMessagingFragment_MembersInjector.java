/*
 * Completes a LiveMessagingFragment after construction by writing seven injected fields.
 * injectMembers takes one object from each provider and passes it to the matching static setter.
 * DaggerFragment_MembersInjector receives the child fragment injector, and
 * BaseFragment_MembersInjector receives the user account manager, view model factory, app, tracker
 * and Omniture helper. This class's own injectEvdeDex sets the messaging manager.
 */
package com.symetia.android.myt.messaging;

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

public final class LiveMessagingFragment_MembersInjector implements MembersInjector<LiveMessagingFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<UserAccountManager> userAccountManagerProvider;

    /**
     * This provides a ViewModelProvider.Factory, not a view model. No view model instance is
     * created during injection; the fragment only receives the factory.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<IMySymetiaApp> appProvider;

    private final Provider<AppTracker> appTrackerProvider;

    private final Provider<OmnitureHelper> omnitureHelperProvider;

    /**
     * Both this fragment and MySymetiaFirebaseMessagingService take an EvdeDexMessagingManager
     * from a provider of their own. Only that provider's binding decides whether they end up
     * holding the same object.
     */
    private final Provider<EvdeDexMessagingManager> evdeDexProvider;

    public LiveMessagingFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider, Provider<OmnitureHelper> omnitureHelperProvider, Provider<EvdeDexMessagingManager> evdeDexProvider) {
        // The constructor only stores the providers. Nothing is requested until injectMembers
        // runs, so building the injector creates no dependency.
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.userAccountManagerProvider = userAccountManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appProvider = appProvider;
        this.appTrackerProvider = appTrackerProvider;
        this.omnitureHelperProvider = omnitureHelperProvider;
        this.evdeDexProvider = evdeDexProvider;
    }

    /**
     * Static entry that does the same as the constructor but returns the MembersInjector interface
     * type.
     */
    public static MembersInjector<LiveMessagingFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider, Provider<OmnitureHelper> omnitureHelperProvider, Provider<EvdeDexMessagingManager> evdeDexProvider) {
        return new LiveMessagingFragment_MembersInjector(
                childFragmentInjectorProvider,
                userAccountManagerProvider,
                viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider, evdeDexProvider);
    }

    @Override
    public final void injectMembers(LiveMessagingFragment instance) {
        // DaggerFragment fields go first, then BaseFragment fields, then the fragment's own
        // evdeDex. Every call asks each provider again, so injecting twice may store different
        // objects, depending on the provider.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.childFragmentInjectorProvider.get());
        BaseFragment_MembersInjector.injectUserAccountManager(instance, this.userAccountManagerProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectApp(instance, this.appProvider.get());
        BaseFragment_MembersInjector.injectAppTracker(instance, this.appTrackerProvider.get());
        BaseFragment_MembersInjector.injectOmnitureHelper(instance, this.omnitureHelperProvider.get());
        // This is the last step, so every BaseFragment field is already set by the time evdeDex is
        // written. If any earlier provider throws, evdeDex stays unset.
        injectEvdeDex(instance, this.evdeDexProvider.get());
    }

    /**
     * Writes the field directly from this class, so evdeDex must stay visible within the
     * package; making it private breaks this. It is public and static so other code can set the
     * field with an object it already holds.
     */
    public static void injectEvdeDex(LiveMessagingFragment instance,
    EvdeDexMessagingManager evdeDex) {
        // A null argument is stored without a check, and a later call overwrites the field.
        instance.evdeDex = evdeDex;
    }
}
