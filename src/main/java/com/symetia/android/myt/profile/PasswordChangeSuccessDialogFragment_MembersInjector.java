/*
 * Fills a PasswordChangeSuccessDialogFragment with three values through the static helpers of
 * DaggerAppCompatDialogFragment and BaseDialogFragment: the child fragment injector, a
 * ViewModelProvider.Factory and an AppTracker. Build it with create or the constructor, then call
 * injectMembers once per dialog instance; only the provider references are held.
 */
package com.symetia.android.myt.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.main.BaseDialogFragment_MembersInjector;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class PasswordChangeSuccessDialogFragment_MembersInjector implements MembersInjector<PasswordChangeSuccessDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppTracker> appTrackerProvider;

  public PasswordChangeSuccessDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<PasswordChangeSuccessDialogFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    return new PasswordChangeSuccessDialogFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, appTrackerProvider);
  }

  @Override
  public final void injectMembers(PasswordChangeSuccessDialogFragment instance) {
    // The child fragment injector provider is read twice, once for the
    // DaggerAppCompatDialogFragment field and once for the BaseDialogFragment field. Unless its
    // binding returns the same object each time, the two fields can hold different injector
    // instances.
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // A null provider passed at construction only fails here, when get is called on it.
    BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
  }
}
