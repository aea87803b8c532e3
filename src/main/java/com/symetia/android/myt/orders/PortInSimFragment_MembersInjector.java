/*
 * Fills the injected fields of a PortInSimFragment that already exists, drawing on five providers.
 * Each call to injectMembers reads every provider once and hands out the values in class order.
 * The child fragment injector goes to the dialog-fragment base first. OmnitureHelper, the
 * view-model factory and AppTracker go to ModalBaseFragment next. The fragment's own
 * PortInSimViewModel is set last. The static injectPortViewModel lets other callers set that
 * single field alone.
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

public final class PortInSimFragment_MembersInjector implements MembersInjector<PortInSimFragment> {
    /**
     * The constructor sets each provider once and nothing reassigns it, so one injector can fill
     * any number of fragment instances.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<OmnitureHelper> omnitureHelperProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AppTracker> appTrackerProvider;

    private final Provider<PortInSimViewModel> portViewModelProvider;

    public PortInSimFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppTracker> appTrackerProvider,
            Provider<PortInSimViewModel> portViewModelProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.omnitureHelperProvider = omnitureHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appTrackerProvider = appTrackerProvider;
        this.portViewModelProvider = portViewModelProvider;
    }

    public static MembersInjector<PortInSimFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppTracker> appTrackerProvider,
            Provider<PortInSimViewModel> portViewModelProvider) {
        return new PortInSimFragment_MembersInjector(
                childFragmentInjectorProvider,
                omnitureHelperProvider,
                viewModelFactoryProvider,
                appTrackerProvider,
                portViewModelProvider);
    }

    @Override
    public void injectMembers(PortInSimFragment instance) {
        // Fields inherited from base classes are set through the injector of the class that
        // declares them, so this class never writes those fields itself.
        DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance,
                childFragmentInjectorProvider.get());
        ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
        ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
        // This is the one field set here that PortInSimFragment declares itself, and it goes
        // through the static helper below.
        injectPortViewModel(instance, portViewModelProvider.get());
    }

    /**
     * A direct field write, so portViewModel must be visible from this package, and a null
     * instance throws NullPointerException here.
     */
    public static void injectPortViewModel(PortInSimFragment instance, PortInSimViewModel portViewModel) {
        instance.portViewModel = portViewModel;
    }
}
