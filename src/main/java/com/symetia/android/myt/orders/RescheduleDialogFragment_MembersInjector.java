/*
 * Fills the one injected field of a RescheduleDialogFragment that already exists: the child
 * fragment injector declared on its dialog-fragment base. The constructor stores the provider, and
 * injectMembers reads it once per call.
 */
package com.symetia.android.myt.orders;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class RescheduleDialogFragment_MembersInjector implements MembersInjector<RescheduleDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public RescheduleDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<RescheduleDialogFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new RescheduleDialogFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(RescheduleDialogFragment instance) {
    // This is the only value the class sets, and nothing else on the fragment is filled here.
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance,
        childFragmentInjectorProvider.get());
  }
}
