/*
 * Fills a BaseDialogFragment's child fragment injector, ViewModel factory and AppTracker from
 * three Providers stored at construction. injectMembers first passes a child injector to the
 * setter of the Dagger AppCompat dialog fragment base. It then sets the childFragmentInjector
 * field reached through BaseDialogFragment, followed by the remaining two fields.
 */
package com.symetia.android.myt.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppTracker> appTrackerProvider;

  public BaseDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    return new BaseDialogFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // A second get() supplies the field reached through BaseDialogFragment; it matches the value
    // given to the library setter only if the provider returns the same object twice.
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  /**
   * Runs after the library setter in injectMembers, so when both calls reach the same field, this
   * assignment is the one that remains.
   */
  public static void injectChildFragmentInjector(BaseDialogFragment instance,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }

  /**
   * Like the other setters this is a plain assignment, so the field must be visible to this
   * package and a null value passes through unchanged.
   */
  public static void injectViewModelFactory(BaseDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppTracker(BaseDialogFragment instance, AppTracker appTracker) {
    instance.appTracker = appTracker;
  }
}
