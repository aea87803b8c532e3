/*
 * Fills the injected fields of a LiveMessagingActivity once the instance exists. injectMembers
 * sets no field through a setter of its own class and only delegates. It first calls the
 * DaggerAppCompatActivity setters for the support and framework fragment injectors, then the
 * BaseActivity setters for the Omniture helper and the app tracker. Each call takes one object
 * from each of the four providers.
 */
package com.symetia.android.myt.messaging;

import androidx.fragment.app.Fragment;

import com.symetia.android.myt.main.BaseActivity_MembersInjector;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LiveMessagingActivity_MembersInjector implements MembersInjector<LiveMessagingActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    /**
     * This injector is for the older android.app.Fragment type. It is kept apart from the androidx
     * injector above because the two fragment classes are unrelated types.
     */
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

    private final Provider<OmnitureHelper> omnitureHelperProvider;

    private final Provider<AppTracker> appTrackerProvider;

    public LiveMessagingActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<OmnitureHelper> omnitureHelperProvider, Provider<AppTracker> appTrackerProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.omnitureHelperProvider = omnitureHelperProvider;
        this.appTrackerProvider = appTrackerProvider;
    }

    /**
     * Static entry that does the same as the constructor but returns the object typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<LiveMessagingActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<OmnitureHelper> omnitureHelperProvider, Provider<AppTracker> appTrackerProvider) {
        return new LiveMessagingActivity_MembersInjector(
                supportFragmentInjectorProvider,
                frameworkFragmentInjectorProvider, omnitureHelperProvider, appTrackerProvider);
    }

    @Override
    public final void injectMembers(LiveMessagingActivity instance) {
        // The fragment injectors are set first and the tracking objects last. Each provider is
        // asked once per call, so a second injectMembers can replace every stored object with
        // whatever the providers return at that moment.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjectorProvider.get());
        BaseActivity_MembersInjector.injectOmnitureHelper(instance, this.omnitureHelperProvider.get());
        BaseActivity_MembersInjector.injectAppTracker(instance, this.appTrackerProvider.get());
    }
}
