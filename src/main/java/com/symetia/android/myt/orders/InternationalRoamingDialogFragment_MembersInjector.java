/*
 * Injects an InternationalRoamingDialogFragment from four Dagger providers captured at
 * construction. The fragment adds no injectable fields of its own, so injectMembers only
 * delegates. The child-fragment injector goes through the Dagger dialog base's helper, and the
 * OmnitureHelper, view-model factory and AppTracker values go through ModalBaseFragment's helpers.
 * These match the first four steps of the ActivateSimFragment injector.
 */
package com.symetia.android.myt.orders;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.main.ModalBaseFragment_MembersInjector;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class InternationalRoamingDialogFragment_MembersInjector implements
        MembersInjector<InternationalRoamingDialogFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<OmnitureHelper> omnitureHelperProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AppTracker> appTrackerProvider;

    /**
     * Keeps the providers unresolved. Each has a distinct type, so passing arguments in the wrong
     * order fails to compile rather than wiring the wrong field.
     */
    public InternationalRoamingDialogFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppTracker> appTrackerProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.omnitureHelperProvider = omnitureHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appTrackerProvider = appTrackerProvider;
    }

    public static MembersInjector<InternationalRoamingDialogFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppTracker> appTrackerProvider) {
        return new InternationalRoamingDialogFragment_MembersInjector(
                childFragmentInjectorProvider, omnitureHelperProvider, viewModelFactoryProvider, appTrackerProvider);
    }

    /**
     * Sets the base dialog field before the ModalBaseFragment fields. A provider that throws
     * leaves every later field unset.
     */
    @Override
    public void injectMembers(InternationalRoamingDialogFragment instance) {
        DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance,
                childFragmentInjectorProvider.get());
        ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
        ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    }
}
