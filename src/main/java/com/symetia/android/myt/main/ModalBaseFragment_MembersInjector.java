/*
 * Sets the injectable fields of a ModalBaseFragment from four providers when injectMembers runs.
 * The child fragment injector belongs to DaggerAppCompatDialogFragment and is set first, through
 * that class's injector. The tracking helper, view model factory and app tracker are then written
 * by this class's static setters.
 */
package com.symetia.android.myt.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class ModalBaseFragment_MembersInjector implements MembersInjector<ModalBaseFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<OmnitureHelper> omnitureHelperProvider;

    /**
     * Typed as the androidx ViewModelProvider.Factory interface, unlike the activities here, which
     * take the app's ViewModelFactory, so any binding of that interface fits.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AppTracker> appTrackerProvider;

    public ModalBaseFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppTracker> appTrackerProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.omnitureHelperProvider = omnitureHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appTrackerProvider = appTrackerProvider;
    }

    public static MembersInjector<ModalBaseFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppTracker> appTrackerProvider) {
        return new ModalBaseFragment_MembersInjector(childFragmentInjectorProvider, omnitureHelperProvider, viewModelFactoryProvider, appTrackerProvider);
    }

    /**
     * Reads each provider once per call and assigns the fields in a fixed order. A provider that
     * throws stops the remaining steps, so later fields stay unset.
     */
    @Override
    public void injectMembers(ModalBaseFragment instance) {
        DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        injectOmnitureHelper(instance, omnitureHelperProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAppTracker(instance, appTrackerProvider.get());
    }

    public static void injectOmnitureHelper(ModalBaseFragment instance,
                                            OmnitureHelper omnitureHelper) {
        instance.omnitureHelper = omnitureHelper;
    }

    /**
     * Public and static, so it can be called without an injector instance; like the other setters
     * it overwrites the field with no null check.
     */
    public static void injectViewModelFactory(ModalBaseFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppTracker(ModalBaseFragment instance, AppTracker appTracker) {
        instance.appTracker = appTracker;
    }
}
