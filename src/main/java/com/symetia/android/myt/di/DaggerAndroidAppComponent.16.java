package com.symetia.android.myt.di;

import android.content.Context;
import android.content.SharedPreferences;
import com.symetia.android.myt.main.BaseActivity_MembersInjector;
import com.symetia.android.myt.main.FullScreenActivity;
import com.symetia.android.myt.main.MainActivity;
import com.symetia.android.myt.main.MainActivity_MembersInjector;
import com.symetia.android.myt.main.MySymetiaApp;
import com.symetia.android.myt.main.SplashActivity;
import com.symetia.android.myt.main.SplashActivity_MembersInjector;
import com.symetia.android.myt.main.devsettings.DeveloperPlaygroundActivity;
import com.symetia.android.myt.main.devsettings.DeveloperPlaygroundActivity_MembersInjector;
import com.symetia.android.myt.main.devsettings.EnvironmentSettingsActivity;
import com.symetia.android.myt.main.devsettings.EnvironmentSettingsActivity_MembersInjector;
import com.symetia.android.myt.messaging.LiveMessagingActivity;
import com.symetia.android.myt.messaging.EvdeDexMessagingManager;
import com.symetia.android.myt.notify.MySymetiaFirebaseMessagingService;
import com.symetia.android.myt.notify.MySymetiaFirebaseMessagingService_MembersInjector;
import com.symetia.android.myt.notify.NotificationHandler;
import com.symetia.android.myt.notify.NotifyManager;
import com.symetia.android.myt.profile.AppLockManager;
import com.symetia.android.myt.services.di.ServicesModule;
import com.symetia.android.myt.services.di.WebServiceModule;
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.cms.CmsRepository;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.tracking.AppTracker;
import com.symetia.android.myt.util.BottomNavigationViewHelper;
import com.symetia.android.myt.util.EnvironmentManager;
import com.symetia.android.myt.util.PropertyUtil;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide component seeded with the MySymetiaApp instance. It keeps one Provider per
 * shared dependency. For each activity or service it pairs a Builder that takes the instance with
 * an Impl that fills its fields from those providers.
 */
public final class DaggerAndroidAppComponent implements AndroidAppComponent {
  private final AppModule appModule;

  private final MySymetiaApp seedInstance;

  /**
   * The providers are not final. Each must be assigned before any subcomponent injects from it, or
   * its get() fails with NullPointerException.
   */
  private Provider<AppLockManager> appLockManagerProvider;

  private Provider<AppTracker> appTrackerProvider;

  private Provider<CmsRepository> cmsRepositoryProvider;

  private Provider<EnvironmentManager> environmentManagerProvider;

  private Provider<EvdeDexMessagingManager> evdeDexMessagingManagerProvider;

  private Provider<NotificationHandler> notificationHandlerProvider;

  private Provider<NotifyManager> notifyManagerProvider;

  private Provider<OmnitureHelper> omnitureHelperProvider;

  private Provider<PropertyUtil> propertyUtilProvider;

  private Provider<Context> providesContextProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<SimpleLiveDataEventBus> simpleLiveDataEventBusProvider;

  private Provider<UserAccountManager> userAccountManagerProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Needs exactly one non-null activity before build(); a second seedInstance call replaces the
   * first.
   */
  private final class LiveMessagingActivitySubcomponentBuilder extends AndroidModule_BindLiveMessagingActivity$app_productionRelease.LiveMessagingActivitySubcomponent.Builder {
    private LiveMessagingActivity seedInstance;

    private LiveMessagingActivitySubcomponentBuilder() {
    }

    /**
     * The byte argument is ignored. This constructor only opens the private no-argument one to the
     * enclosing class, and every nested builder and Impl repeats the pattern.
     */
    LiveMessagingActivitySubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(LiveMessagingActivity activity) {
      // checkNotNull throws NullPointerException at once, so a null activity is rejected here
      // rather than at build().
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidModule_BindLiveMessagingActivity$app_productionRelease.LiveMessagingActivitySubcomponent build() {
      // Throws IllegalStateException naming the type if seedInstance was never called. build()
      // does not clear the seed, so a second build() yields another subcomponent for the same
      // activity.
      Preconditions.checkBuilderRequirement(seedInstance, LiveMessagingActivity.class);
      return new LiveMessagingActivitySubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class FullScreenActivitySubcomponentImpl implements AndroidModule_BindFullScreenActivity$app_productionRelease.FullScreenActivitySubcomponent {
    FullScreenActivitySubcomponentImpl(FullScreenActivity activity, byte b) {
      this(activity);
    }

    /**
     * The activity is not kept. inject() works on whatever instance it is given, so this Impl
     * could inject any FullScreenActivity, not just the seed.
     */
    private FullScreenActivitySubcomponentImpl(FullScreenActivity activity) {
    }

    @Override
    public void inject(FullScreenActivity activity) {
      injectFullScreenActivity(activity);
    }

    /**
     * Fields are set from the top of the class hierarchy down: the DaggerAppCompatActivity
     * fragment injectors first, then the BaseActivity fields. Every get() runs at injection time,
     * so the activity receives what each provider yields at that moment.
     */
    private FullScreenActivity injectFullScreenActivity(FullScreenActivity instance) {
      // The "2" variant feeds the support fragment injector and the plain one feeds the framework
      // injector. Keep them paired this way in every inject method.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectOmnitureHelper(instance, DaggerAndroidAppComponent.this.omnitureHelperProvider.get());
      BaseActivity_MembersInjector.injectAppTracker(instance, DaggerAndroidAppComponent.this.appTrackerProvider.get());
      return instance;
    }
  }

  private final class FullScreenActivitySubcomponentBuilder extends AndroidModule_BindFullScreenActivity$app_productionRelease.FullScreenActivitySubcomponent.Builder {
    private FullScreenActivity seedInstance;

    private FullScreenActivitySubcomponentBuilder() {
    }

    FullScreenActivitySubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(FullScreenActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidModule_BindFullScreenActivity$app_productionRelease.FullScreenActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FullScreenActivity.class);
      return new FullScreenActivitySubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class DeveloperPlaygroundActivitySubcomponentImpl implements AndroidModule_BindDDeveloperPlaygroundActivity$app_productionRelease.DeveloperPlaygroundActivitySubcomponent {
    DeveloperPlaygroundActivitySubcomponentImpl(DeveloperPlaygroundActivity activity, byte b) {
      this(activity);
    }

    private DeveloperPlaygroundActivitySubcomponentImpl(DeveloperPlaygroundActivity activity) {
    }

    @Override
    public void inject(DeveloperPlaygroundActivity activity) {
      injectDeveloperPlaygroundActivity(activity);
    }

    private DeveloperPlaygroundActivity injectDeveloperPlaygroundActivity(
        DeveloperPlaygroundActivity instance) {
      // Only the fragment injectors and this activity's own preferences and CMS repository are set
      // here; no BaseActivity fields are injected.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      DeveloperPlaygroundActivity_MembersInjector.injectPreferences(instance, DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
      DeveloperPlaygroundActivity_MembersInjector.injectCmsRepo(instance, DaggerAndroidAppComponent.this.cmsRepositoryProvider.get());
      return instance;
    }
  }

  private final class DeveloperPlaygroundActivitySubcomponentBuilder extends AndroidModule_BindDDeveloperPlaygroundActivity$app_productionRelease.DeveloperPlaygroundActivitySubcomponent.Builder {
    private DeveloperPlaygroundActivity seedInstance;

    private DeveloperPlaygroundActivitySubcomponentBuilder() {
    }

    DeveloperPlaygroundActivitySubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(DeveloperPlaygroundActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidModule_BindDDeveloperPlaygroundActivity$app_productionRelease.DeveloperPlaygroundActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DeveloperPlaygroundActivity.class);
      return new DeveloperPlaygroundActivitySubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class EnvironmentSettingsActivitySubcomponentImpl implements AndroidModule_BindDeveloperSettingsActivity$app_productionRelease.EnvironmentSettingsActivitySubcomponent {
    EnvironmentSettingsActivitySubcomponentImpl(EnvironmentSettingsActivity activity, byte b) {
      this(activity);
    }

    private EnvironmentSettingsActivitySubcomponentImpl(EnvironmentSettingsActivity activity) {
    }

    @Override
    public void inject(EnvironmentSettingsActivity activity) {
      injectEnvironmentSettingsActivity(activity);
    }

    private EnvironmentSettingsActivity injectEnvironmentSettingsActivity(
        EnvironmentSettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAndroidAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      EnvironmentSettingsActivity_MembersInjector.injectPropertyUtil(instance, DaggerAndroidAppComponent.this.propertyUtilProvider.get());
      EnvironmentSettingsActivity_MembersInjector.injectPreferences(instance, DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
      EnvironmentSettingsActivity_MembersInjector.injectEnvironmentManager(instance, DaggerAndroidAppComponent.this.environmentManagerProvider.get());
      EnvironmentSettingsActivity_MembersInjector.injectViewModelFactory(instance, DaggerAndroidAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class EnvironmentSettingsActivitySubcomponentBuilder extends AndroidModule_BindDeveloperSettingsActivity$app_productionRelease.EnvironmentSettingsActivitySubcomponent.Builder {
    private EnvironmentSettingsActivity seedInstance;

    private EnvironmentSettingsActivitySubcomponentBuilder() {
    }

    EnvironmentSettingsActivitySubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(EnvironmentSettingsActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidModule_BindDeveloperSettingsActivity$app_productionRelease.EnvironmentSettingsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, EnvironmentSettingsActivity.class);
      return new EnvironmentSettingsActivitySubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class MySymetiaFirebaseMessagingServiceSubcomponentImpl implements AndroidModule_BindMySymetiaFirebaseMessagingService$app_productionRelease.MySymetiaFirebaseMessagingServiceSubcomponent {
    MySymetiaFirebaseMessagingServiceSubcomponentImpl(MySymetiaFirebaseMessagingService service, byte b) {
      this(service);
    }

    private MySymetiaFirebaseMessagingServiceSubcomponentImpl(MySymetiaFirebaseMessagingService service) {
    }

    @Override
    public void inject(MySymetiaFirebaseMessagingService service) {
      injectMySymetiaFirebaseMessagingService(service);
    }

    private MySymetiaFirebaseMessagingService injectMySymetiaFirebaseMessagingService(
        MySymetiaFirebaseMessagingService instance) {
      // The service gets no fragment injectors, only these five fields. getLoginViewModel() is
      // called anew for each injection rather than read from a stored provider.
      MySymetiaFirebaseMessagingService_MembersInjector.injectNotificationHandler(instance, DaggerAndroidAppComponent.this.notificationHandlerProvider.get());
      MySymetiaFirebaseMessagingService_MembersInjector.injectLoginViewModel(instance, DaggerAndroidAppComponent.this.getLoginViewModel());
      MySymetiaFirebaseMessagingService_MembersInjector.injectNotifyManager(instance, DaggerAndroidAppComponent.this.notifyManagerProvider.get());
      MySymetiaFirebaseMessagingService_MembersInjector.injectPreferences(instance, DaggerAndroidAppComponent.this.providesSharedPreferencesProvider.get());
      MySymetiaFirebaseMessagingService_MembersInjector.injectEvdeDex(instance, DaggerAndroidAppComponent.this.evdeDexMessagingManagerProvider.get());
      return instance;
    }
  }

  private final class MySymetiaFirebaseMessagingServiceSubcomponentBuilder extends AndroidModule_BindMySymetiaFirebaseMessagingService$app_productionRelease.MySymetiaFirebaseMessagingServiceSubcomponent.Builder {
    private MySymetiaFirebaseMessagingService seedInstance;

    private MySymetiaFirebaseMessagingServiceSubcomponentBuilder() {
    }

    MySymetiaFirebaseMessagingServiceSubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(MySymetiaFirebaseMessagingService service) {
      this.seedInstance = Preconditions.checkNotNull(service);
    }

    @Override
    public AndroidModule_BindMySymetiaFirebaseMessagingService$app_productionRelease.MySymetiaFirebaseMessagingServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MySymetiaFirebaseMessagingService.class);
      return new MySymetiaFirebaseMessagingServiceSubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class SplashActivitySubcomponentImpl implements AndroidModule_BindSplashActivity$app_productionRelease.SplashActivitySubcomponent {
    SplashActivitySubcomponentImpl(SplashActivity activity, byte b) {
      this(activity);
    }

    private SplashActivitySubcomponentImpl(SplashActivity activity) {
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Unqualified calls here resolve to the enclosing component, exactly as the
      // DaggerAndroidAppComponent.this calls do in the other Impl classes.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      BaseActivity_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      SplashActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SplashActivity_MembersInjector.injectCmsRepo(instance, cmsRepositoryProvider.get());
      SplashActivity_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      return instance;
    }
  }

  private final class SplashActivitySubcomponentBuilder extends AndroidModule_BindSplashActivity$app_productionRelease.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    private SplashActivitySubcomponentBuilder() {
    }

    SplashActivitySubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(SplashActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidModule_BindSplashActivity$app_productionRelease.SplashActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SplashActivity.class);
      return new SplashActivitySubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  private final class MainActivitySubcomponentImpl implements AndroidModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent {
    MainActivitySubcomponentImpl(MainActivity activity, byte b) {
      this(activity);
    }

    private MainActivitySubcomponentImpl(MainActivity activity) {
    }

    /**
     * This builds a new helper on every call rather than going through a provider. Each
     * MainActivity injection therefore gets its own BottomNavigationViewHelper, built on the
     * Context from providesContextProvider.
     */
    private BottomNavigationViewHelper getBottomNavigationViewHelper() {
      return new BottomNavigationViewHelper(DaggerAndroidAppComponent.this.providesContextProvider.get());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Same order as the other activities: fragment injectors, then BaseActivity fields, then
     * MainActivity's own. The bottom-navigation helper is the only value created here instead of
     * taken from a component provider.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
      BaseActivity_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
      MainActivity_MembersInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
      MainActivity_MembersInjector.injectCmsRepo(instance, cmsRepositoryProvider.get());
      MainActivity_MembersInjector.injectAppLockManager(instance, appLockManagerProvider.get());
      MainActivity_MembersInjector.injectNotificationHandler(instance, notificationHandlerProvider.get());
      MainActivity_MembersInjector.injectNotifyManager(instance, notifyManagerProvider.get());
      MainActivity_MembersInjector.injectEventSelectionBus(instance, simpleLiveDataEventBusProvider.get());
      MainActivity_MembersInjector.injectBottomNavHelper(instance, getBottomNavigationViewHelper());
      MainActivity_MembersInjector.injectEvdeDex(instance, evdeDexMessagingManagerProvider.get());
      return instance;
    }
  }

  private final class MainActivitySubcomponentBuilder extends AndroidModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    private MainActivitySubcomponentBuilder() {
    }

    MainActivitySubcomponentBuilder(byte b) {
      this();
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      return new MainActivitySubcomponentImpl(seedInstance, (byte) 0);
    }
  }

  /**
   * Root builder. Only the application seed is required; all three modules fall back to defaults
   * in build().
   */
  private static final class Builder extends AndroidAppComponent.Builder {
    private MySymetiaApp seedInstance;

    private AppModule appModule;

    private ServicesModule servicesModule;

    private WebServiceModule webServiceModule;

    private Builder() {
    }

    Builder(byte b) {
      this();
    }

    @Override
    public void seedInstance(MySymetiaApp seedInstance) {
      // A null application is rejected here with NullPointerException, so the only way to reach
      // build() without a seed is never calling this.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public AndroidAppComponent build() {
      // Each module left unset is replaced by a fresh instance from its no-argument constructor,
      // so the component is always built with three non-null modules.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      if (webServiceModule == null) {
        this.webServiceModule = new WebServiceModule();
      }
      // This check runs after the defaults above, so a missing seed throws IllegalStateException
      // only once the modules exist. Nothing else happens before the throw.
      Preconditions.checkBuilderRequirement(seedInstance, MySymetiaApp.class);
      // The trailing byte carries no value; it only selects the constructor that is reachable from
      // this nested class.
      return new DaggerAndroidAppComponent(appModule, servicesModule, webServiceModule, seedInstance, (byte) 0);
    }
  }
}
