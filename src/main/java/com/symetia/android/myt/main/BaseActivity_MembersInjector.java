/*
 * Fills the four injectable fields of a BaseActivity. It first sets the two fragment injectors of
 * the Dagger AppCompat activity base, then the OmnitureHelper and AppTracker this class adds. Each
 * field has its own Provider; the constructor stores it, and it is asked for a value only inside
 * injectMembers. FullScreenActivity_MembersInjector also calls the two static setters, so changing
 * their signatures affects that injector too.
 */
package com.symetia.android.myt.main;

import androidx.fragment.app.Fragment;

import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Framework Fragment injector, kept apart from the androidx one above because the two Fragment
   * types are distinct.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  private final Provider<AppTracker> appTrackerProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<AppTracker> appTrackerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<AppTracker> appTrackerProvider) {
    return new BaseActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, omnitureHelperProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Base-class fields are set first, then this class's own; each get() runs at the moment its
    // line executes.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectOmnitureHelper(instance, omnitureHelperProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  /**
   * Public and static so subclass injectors can set this field without an instance of this
   * injector; the field must stay visible to this package.
   */
  public static void injectOmnitureHelper(BaseActivity instance,
      OmnitureHelper omnitureHelper) {
    instance.omnitureHelper = omnitureHelper;
  }

  public static void injectAppTracker(BaseActivity instance, AppTracker appTracker) {
    instance.appTracker = appTracker;
  }
}
