/*
 * Fills the injectable fields of a SplashActivity from seven providers when injectMembers runs. It
 * follows the same layering as the main activity's injector. First come the androidx and
 * android.app fragment injectors of DaggerAppCompatActivity. Next, the tracking helper and app
 * tracker are set through BaseActivity_MembersInjector. Last, SplashActivity's own view model
 * factory, CMS repository and user account manager are set through the static setters below.
 */
package com.symetia.android.myt.main;

import androidx.fragment.app.Fragment;

import com.symetia.android.myt.di.ViewModelFactory;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.cms.CmsRepository;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

    private final Provider<OmnitureHelper> omnitureHelperProvider;

    private final Provider<AppTracker> appTrackerProvider;

    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    private final Provider<CmsRepository> cmsRepoProvider;

    private final Provider<UserAccountManager> userAccountManagerProvider;

    /**
     * Only stores the providers; none of them is called or checked for null until injectMembers
     * runs.
     */
    public SplashActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<OmnitureHelper> omnitureHelperProvider, Provider<AppTracker> appTrackerProvider,
            Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<CmsRepository> cmsRepoProvider,
            Provider<UserAccountManager> userAccountManagerProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.omnitureHelperProvider = omnitureHelperProvider;
        this.appTrackerProvider = appTrackerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.cmsRepoProvider = cmsRepoProvider;
        this.userAccountManagerProvider = userAccountManagerProvider;
    }

    public static MembersInjector<SplashActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<OmnitureHelper> omnitureHelperProvider, Provider<AppTracker> appTrackerProvider,
            Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<CmsRepository> cmsRepoProvider,
            Provider<UserAccountManager> userAccountManagerProvider) {
        return new SplashActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, omnitureHelperProvider, appTrackerProvider, viewModelFactoryProvider, cmsRepoProvider, userAccountManagerProvider);
    }

    /**
     * Each call reads all seven providers again, so every injected SplashActivity gets whatever
     * its bindings hand out at that moment. A provider that throws leaves the later fields unset.
     */
    @Override
    public void injectMembers(SplashActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
        BaseActivity_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
        BaseActivity_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectCmsRepo(instance, cmsRepoProvider.get());
        injectUserAccountManager(instance, userAccountManagerProvider.get());
    }

    /**
     * Public and static, so it can be called without an injector instance; like the other two
     * setters it overwrites the field with no null check.
     */
    public static void injectViewModelFactory(SplashActivity instance,
                                              ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectCmsRepo(SplashActivity instance, CmsRepository cmsRepo) {
        instance.cmsRepo = cmsRepo;
    }

    public static void injectUserAccountManager(SplashActivity instance,
                                                UserAccountManager userAccountManager) {
        instance.userAccountManager = userAccountManager;
    }
}
