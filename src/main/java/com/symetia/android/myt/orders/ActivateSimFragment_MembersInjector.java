/*
 * Fills the injectable fields of an ActivateSimFragment from five Dagger providers that are stored
 * once, through the constructor or the static create method. Each injectMembers call asks every
 * provider for a value and hands it on. Fields declared higher in the class chain are set first,
 * through the static helpers of DaggerAppCompatDialogFragment_MembersInjector and then
 * ModalBaseFragment_MembersInjector. The fragment's own userAccountManager field is set last.
 * Whether get() returns a shared or a new object depends on how each provider is bound, not on
 * this class.
 */
package com.symetia.android.myt.orders;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.main.ModalBaseFragment_MembersInjector;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class ActivateSimFragment_MembersInjector implements MembersInjector<ActivateSimFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<OmnitureHelper> omnitureHelperProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AppTracker> appTrackerProvider;

    private final Provider<UserAccountManager> userAccountManagerProvider;

    /**
     * Only stores the providers and resolves none of them, so building the injector creates no
     * dependency objects. Nothing is fetched until injectMembers runs.
     */
    public ActivateSimFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppTracker> appTrackerProvider,
            Provider<UserAccountManager> userAccountManagerProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.omnitureHelperProvider = omnitureHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appTrackerProvider = appTrackerProvider;
        this.userAccountManagerProvider = userAccountManagerProvider;
    }

    /**
     * Static entry point that does the same as the constructor but returns the MembersInjector
     * interface type. The argument order must match the constructor's.
     */
    public static MembersInjector<ActivateSimFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppTracker> appTrackerProvider,
            Provider<UserAccountManager> userAccountManagerProvider) {
        return new ActivateSimFragment_MembersInjector(
                childFragmentInjectorProvider, omnitureHelperProvider, viewModelFactoryProvider, appTrackerProvider,
                userAccountManagerProvider);
    }

    /**
     * Order follows the class chain from the top: the child-fragment injector of the Dagger dialog
     * base first, then the three ModalBaseFragment fields, then the subclass field. If any get()
     * throws, the fields after it stay unset.
     */
    @Override
    public void injectMembers(ActivateSimFragment instance) {
        DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance,
                childFragmentInjectorProvider.get());
        ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
        ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
        injectUserAccountManager(instance, userAccountManagerProvider.get());
    }

    /**
     * A plain field write with no provider involved, so it can be called with a ready value. It
     * needs userAccountManager to be visible from this package.
     */
    public static void injectUserAccountManager(ActivateSimFragment instance,
                                                UserAccountManager userAccountManager) {
        instance.userAccountManager = userAccountManager;
    }
}
