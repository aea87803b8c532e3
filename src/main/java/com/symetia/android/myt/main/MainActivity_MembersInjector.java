/*
 * Fills the injectable fields of a MainActivity from fourteen javax.inject providers, read one by
 * one when injectMembers runs. The providers come in through the constructor or the equivalent
 * static create method and are only stored, so no dependency is resolved until injection.
 * injectMembers first sets the two fragment injectors that belong to DaggerAppCompatActivity, then
 * the two BaseActivity fields through BaseActivity_MembersInjector, then the ten MainActivity
 * fields through this class's static setters. Each setter writes straight to a field, so those
 * fields must stay visible to this package.
 */
package com.symetia.android.myt.main;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.symetia.android.myt.di.ViewModelFactory;
import com.symetia.android.myt.messaging.EvdeDexMessagingManager;
import com.symetia.android.myt.notify.NotificationHandler;
import com.symetia.android.myt.notify.NotifyManager;
import com.symetia.android.myt.profile.AppLockManager;
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.cms.CmsRepository;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.tracking.AppTracker;
import com.symetia.android.myt.util.BottomNavigationViewHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field. A provider is only read inside injectMembers, so a
 * binding that fails to build shows up at injection time, not when this injector is created.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Uses the imported androidx Fragment type, while the next field spells out
     * android.app.Fragment in full because the two simple names clash.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

    /**
     * This provider and appTrackerProvider feed fields declared on BaseActivity, not on
     * MainActivity itself.
     */
    private final Provider<OmnitureHelper> omnitureHelperProvider;

    private final Provider<AppTracker> appTrackerProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    private final Provider<UserAccountManager> userAccountManagerProvider;

    private final Provider<CmsRepository> cmsRepoProvider;

    private final Provider<AppLockManager> appLockManagerProvider;

    private final Provider<NotificationHandler> notificationHandlerProvider;

    private final Provider<NotifyManager> notifyManagerProvider;

    private final Provider<SimpleLiveDataEventBus> eventSelectionBusProvider;

    private final Provider<BottomNavigationViewHelper> bottomNavHelperProvider;

    private final Provider<EvdeDexMessagingManager> evdeDexProvider;

    /**
     * Stores the providers as given, without calling them or checking for null. A null provider is
     * only noticed as a NullPointerException when injectMembers calls get on it.
     */
    public MainActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<OmnitureHelper> omnitureHelperProvider, Provider<AppTracker> appTrackerProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<CmsRepository> cmsRepoProvider, Provider<AppLockManager> appLockManagerProvider,
            Provider<NotificationHandler> notificationHandlerProvider,
            Provider<NotifyManager> notifyManagerProvider,
            Provider<SimpleLiveDataEventBus> eventSelectionBusProvider,
            Provider<BottomNavigationViewHelper> bottomNavHelperProvider,
            Provider<EvdeDexMessagingManager> evdeDexProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.omnitureHelperProvider = omnitureHelperProvider;
        this.appTrackerProvider = appTrackerProvider;
        this.preferencesProvider = preferencesProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.userAccountManagerProvider = userAccountManagerProvider;
        this.cmsRepoProvider = cmsRepoProvider;
        this.appLockManagerProvider = appLockManagerProvider;
        this.notificationHandlerProvider = notificationHandlerProvider;
        this.notifyManagerProvider = notifyManagerProvider;
        this.eventSelectionBusProvider = eventSelectionBusProvider;
        this.bottomNavHelperProvider = bottomNavHelperProvider;
        this.evdeDexProvider = evdeDexProvider;
    }

    /**
     * Gives the same result as the constructor, but the caller receives the MembersInjector
     * interface rather than this concrete class.
     */
    public static MembersInjector<MainActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<OmnitureHelper> omnitureHelperProvider, Provider<AppTracker> appTrackerProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<CmsRepository> cmsRepoProvider, Provider<AppLockManager> appLockManagerProvider,
            Provider<NotificationHandler> notificationHandlerProvider,
            Provider<NotifyManager> notifyManagerProvider,
            Provider<SimpleLiveDataEventBus> eventSelectionBusProvider,
            Provider<BottomNavigationViewHelper> bottomNavHelperProvider,
            Provider<EvdeDexMessagingManager> evdeDexProvider) {
        return new MainActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, omnitureHelperProvider, appTrackerProvider, preferencesProvider, viewModelFactoryProvider, userAccountManagerProvider, cmsRepoProvider, appLockManagerProvider, notificationHandlerProvider, notifyManagerProvider, eventSelectionBusProvider, bottomNavHelperProvider, evdeDexProvider);
    }

    /**
     * Calls get on every provider once per injection, so injecting two activities asks each
     * provider twice. Whether the two activities then share an object depends on how each binding
     * is scoped.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        // Fields from the supertypes are set before MainActivity's own ones: first the
        // DaggerAppCompatActivity fragment injectors, then the BaseActivity fields.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
        BaseActivity_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
        BaseActivity_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
        // From here on the static setters below do the work; each is a plain field assignment that
        // keeps whatever value the provider returned, null included.
        injectPreferences(instance, preferencesProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectUserAccountManager(instance, userAccountManagerProvider.get());
        injectCmsRepo(instance, cmsRepoProvider.get());
        injectAppLockManager(instance, appLockManagerProvider.get());
        injectNotificationHandler(instance, notificationHandlerProvider.get());
        injectNotifyManager(instance, notifyManagerProvider.get());
        injectEventSelectionBus(instance, eventSelectionBusProvider.get());
        injectBottomNavHelper(instance, bottomNavHelperProvider.get());
        injectEvdeDex(instance, evdeDexProvider.get());
    }

    /**
     * Static so that other code can set this one field without building a whole
     * MainActivity_MembersInjector, the same way this class reuses BaseActivity_MembersInjector's
     * setters.
     */
    public static void injectPreferences(MainActivity instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectViewModelFactory(MainActivity instance,
                                              ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectUserAccountManager(MainActivity instance,
                                                UserAccountManager userAccountManager) {
        instance.userAccountManager = userAccountManager;
    }

    public static void injectCmsRepo(MainActivity instance, CmsRepository cmsRepo) {
        instance.cmsRepo = cmsRepo;
    }

    public static void injectAppLockManager(MainActivity instance,
                                            AppLockManager appLockManager) {
        instance.appLockManager = appLockManager;
    }

    public static void injectNotificationHandler(MainActivity instance,
                                                 NotificationHandler notificationHandler) {
        instance.notificationHandler = notificationHandler;
    }

    public static void injectNotifyManager(MainActivity instance,
                                           NotifyManager notifyManager) {
        instance.notifyManager = notifyManager;
    }

    public static void injectEventSelectionBus(MainActivity instance,
                                               SimpleLiveDataEventBus eventSelectionBus) {
        instance.eventSelectionBus = eventSelectionBus;
    }

    public static void injectBottomNavHelper(MainActivity instance,
                                             BottomNavigationViewHelper bottomNavHelper) {
        instance.bottomNavHelper = bottomNavHelper;
    }

    /**
     * Like every setter here, it replaces any value the field already holds, so running
     * injectMembers twice on one activity swaps in fresh provider results.
     */
    public static void injectEvdeDex(MainActivity instance,
                                        EvdeDexMessagingManager evdeDex) {
        instance.evdeDex = evdeDex;
    }
}
