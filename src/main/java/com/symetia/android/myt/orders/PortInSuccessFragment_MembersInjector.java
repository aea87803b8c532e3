/*
 * Fills the injected fields of a PortInSuccessFragment that already exists, drawing on four
 * providers. Each call to injectMembers reads every provider once and passes the value to the
 * injector of the class that declares the field. The child fragment injector goes to the
 * dialog-fragment base, and OmnitureHelper, the view-model factory and AppTracker go to
 * ModalBaseFragment. No field declared on PortInSuccessFragment itself is set here.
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

public final class PortInSuccessFragment_MembersInjector implements MembersInjector<PortInSuccessFragment> {
    /**
     * Providers are kept for the injector's lifetime and queried again on every injectMembers
     * call, so one injector serves many fragments.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<OmnitureHelper> omnitureHelperProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AppTracker> appTrackerProvider;

    public PortInSuccessFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppTracker> appTrackerProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.omnitureHelperProvider = omnitureHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appTrackerProvider = appTrackerProvider;
    }

    /**
     * Static entry point typed as the MembersInjector interface that only forwards to the
     * constructor, with the arguments in the same order.
     */
    public static MembersInjector<PortInSuccessFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppTracker> appTrackerProvider) {
        return new PortInSuccessFragment_MembersInjector(
                childFragmentInjectorProvider,
                omnitureHelperProvider,
                viewModelFactoryProvider,
                appTrackerProvider);
    }

    @Override
    public void injectMembers(PortInSuccessFragment instance) {
        // The instance must be a DaggerAppCompatDialogFragment for this call to type-check, and a
        // ModalBaseFragment for the three calls that follow.
        DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance,
                childFragmentInjectorProvider.get());
        ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
        ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    }
}
