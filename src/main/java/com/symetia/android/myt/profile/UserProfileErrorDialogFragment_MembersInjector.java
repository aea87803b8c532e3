/*
 * Fills the injectable fields of a UserProfileErrorDialogFragment from three providers when
 * injectMembers is called. The values are split between the DaggerAppCompatDialogFragment injector
 * and the BaseDialogFragment injector, and nothing is resolved before that call.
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

public final class UserProfileErrorDialogFragment_MembersInjector implements MembersInjector<UserProfileErrorDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppTracker> appTrackerProvider;

  /**
   * Keeps the providers unevaluated until injectMembers runs.
   */
  public UserProfileErrorDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Same as the constructor but typed as the MembersInjector interface.
   */
  public static MembersInjector<UserProfileErrorDialogFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppTracker> appTrackerProvider) {
    return new UserProfileErrorDialogFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, appTrackerProvider);
  }

  @Override
  public final void injectMembers(UserProfileErrorDialogFragment instance) {
    // The child fragment injector provider is queried twice, once for each base class's field.
    // Because each get call is separate, whether the two fields end up holding the same object
    // depends on how that binding is scoped.
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
  }
}
