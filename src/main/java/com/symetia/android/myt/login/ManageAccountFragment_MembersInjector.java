/*
 * Fills the injected fields of a ManageAccountFragment across its class hierarchy. injectMembers()
 * takes one value from each of six providers and passes them, in order, to several setters. First
 * comes the child fragment injector setter of DaggerAppCompatDialogFragment_MembersInjector, then
 * three setters of ModalBaseFragment_MembersInjector, then two setters of its own for fields
 * declared on ManageAccountFragment.
 */
package com.symetia.android.myt.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.main.ModalBaseFragment_MembersInjector;
import com.symetia.android.myt.messaging.EvdeDexMessagingManager;
import com.symetia.android.myt.notify.NotifyManager;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class ManageAccountFragment_MembersInjector implements MembersInjector<ManageAccountFragment> {
    /**
     * Only the last two providers serve fields declared on ManageAccountFragment; the first four
     * serve inherited fields.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<OmnitureHelper> omnitureHelperProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AppTracker> appTrackerProvider;

    private final Provider<NotifyManager> notifyManagerProvider;

    private final Provider<EvdeDexMessagingManager> evdeDexProvider;

    public ManageAccountFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppTracker> appTrackerProvider,
            Provider<NotifyManager> notifyManagerProvider,
            Provider<EvdeDexMessagingManager> evdeDexProvider) {
        // Providers are stored, not called, so constructing the injector creates no dependency.
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.omnitureHelperProvider = omnitureHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appTrackerProvider = appTrackerProvider;
        this.notifyManagerProvider = notifyManagerProvider;
        this.evdeDexProvider = evdeDexProvider;
    }

    public static MembersInjector<ManageAccountFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<OmnitureHelper> omnitureHelperProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppTracker> appTrackerProvider,
            Provider<NotifyManager> notifyManagerProvider,
            Provider<EvdeDexMessagingManager> evdeDexProvider) {
        // Same parameter order as the constructor; the distinct type arguments make a swapped pair
        // fail to compile.
        return new ManageAccountFragment_MembersInjector(childFragmentInjectorProvider, omnitureHelperProvider, viewModelFactoryProvider, appTrackerProvider, notifyManagerProvider, evdeDexProvider);
    }

    @Override
    public void injectMembers(ManageAccountFragment instance) {
        // Ancestor fields are set first, outermost class first. Passing the fragment to these
        // static setters compiles only while ManageAccountFragment remains a subtype of the types
        // they accept.
        DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        ModalBaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
        ModalBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        ModalBaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
        // Fragment-specific fields come last; a provider that throws before this point leaves them
        // unset.
        injectNotifyManager(instance, notifyManagerProvider.get());
        injectEvdeDex(instance, evdeDexProvider.get());
    }

    /**
     * Direct field write, so notifyManager on ManageAccountFragment must stay visible to this
     * class; a null argument is stored as null.
     */
    public static void injectNotifyManager(ManageAccountFragment instance,
                                           NotifyManager notifyManager) {
        instance.notifyManager = notifyManager;
    }

    /**
     * Same rule for the evdeDex field; the method name keeps the field's spelling.
     */
    public static void injectEvdeDex(ManageAccountFragment instance,
                                        EvdeDexMessagingManager evdeDex) {
        instance.evdeDex = evdeDex;
    }
}
