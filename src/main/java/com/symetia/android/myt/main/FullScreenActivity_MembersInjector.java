/*
 * Fills a FullScreenActivity with the same four values a BaseActivity receives, in the same order.
 * It first sets the two fragment injectors of the Dagger AppCompat activity base, then the
 * Omniture helper and AppTracker through BaseActivity_MembersInjector's static setters. It
 * declares no setters of its own; the constructor stores the providers, and injectMembers calls
 * each provider once.
 */
package com.symetia.android.myt.main;

import androidx.fragment.app.Fragment;

import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class FullScreenActivity_MembersInjector implements MembersInjector<FullScreenActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  private final Provider<AppTracker> appTrackerProvider;

  public FullScreenActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<AppTracker> appTrackerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Only wraps the constructor; no provider is called until injectMembers runs.
   */
  public static MembersInjector<FullScreenActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<AppTracker> appTrackerProvider) {
    return new FullScreenActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, omnitureHelperProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(FullScreenActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Passing the instance where a BaseActivity is expected compiles only while FullScreenActivity
    // extends BaseActivity, so changing its base class breaks these two calls.
    BaseActivity_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    BaseActivity_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
  }
}
