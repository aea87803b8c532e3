/*
 * Fills the injectable fields of MySymetiaApp from nine providers. The five android.app
 * dispatching injectors (activity, broadcast receiver, fragment, service and content provider) are
 * set through dagger.android's DaggerApplication injector. The support fragment injector goes
 * through the dagger.android.support injector. The app tracker, environment manager and CMS
 * repository are set by this class's static setters. Providers are stored at construction and only
 * read in injectMembers.
 */
package com.symetia.android.myt.main;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.symetia.android.myt.services.repository.cms.CmsRepository;
import com.symetia.android.myt.tracking.AppTracker;
import com.symetia.android.myt.util.EnvironmentManager;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MySymetiaApp_MembersInjector implements MembersInjector<MySymetiaApp> {
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

    private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

    /**
     * Spelled with its full package because the imported Fragment in this file is
     * android.app.Fragment.
     */
    private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider;

    private final Provider<AppTracker> appTrackerProvider;

    private final Provider<EnvironmentManager> envMgrProvider;

    private final Provider<CmsRepository> cmsRepoProvider;

    public MySymetiaApp_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
            Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider,
            Provider<AppTracker> appTrackerProvider,
            Provider<EnvironmentManager> envMgrProvider,
            Provider<CmsRepository> cmsRepoProvider) {
        this.activityInjectorProvider = activityInjectorProvider;
        this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
        this.contentProviderInjectorProvider = contentProviderInjectorProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.appTrackerProvider = appTrackerProvider;
        this.envMgrProvider = envMgrProvider;
        this.cmsRepoProvider = cmsRepoProvider;
    }

    public static MembersInjector<MySymetiaApp> create(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
            Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider,
            Provider<AppTracker> appTrackerProvider,
            Provider<EnvironmentManager> envMgrProvider,
            Provider<CmsRepository> cmsRepoProvider) {
        return new MySymetiaApp_MembersInjector(activityInjectorProvider, broadcastReceiverInjectorProvider, fragmentInjectorProvider, serviceInjectorProvider, contentProviderInjectorProvider, supportFragmentInjectorProvider, appTrackerProvider, envMgrProvider, cmsRepoProvider);
    }

    /**
     * Fields of the dagger.android base are set first, then the support base, then MySymetiaApp's
     * own fields. Each provider is read once per call.
     */
    @Override
    public void injectMembers(MySymetiaApp instance) {
        DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjectorProvider.get());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
        DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider.get());
        DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
        // Takes no provider and only marks the application as injected. It sits after the five
        // base injectors, so the mark is set once those fields are in place.
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        // Fully qualified because a class with the same simple name from dagger.android is already
        // imported.
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        injectAppTracker(instance, appTrackerProvider.get());
        injectEnvMgr(instance, envMgrProvider.get());
        injectCmsRepo(instance, cmsRepoProvider.get());
    }

    /**
     * Writes the field directly and keeps whatever value it receives, null included; the other two
     * setters behave the same way.
     */
    public static void injectAppTracker(MySymetiaApp instance, AppTracker appTracker) {
        instance.appTracker = appTracker;
    }

    public static void injectEnvMgr(MySymetiaApp instance, EnvironmentManager envMgr) {
        instance.envMgr = envMgr;
    }

    public static void injectCmsRepo(MySymetiaApp instance, CmsRepository cmsRepo) {
        instance.cmsRepo = cmsRepo;
    }
}
