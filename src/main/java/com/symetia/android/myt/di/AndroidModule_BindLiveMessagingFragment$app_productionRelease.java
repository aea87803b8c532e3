/*
 * Registers the member-injection subcomponent for LiveMessagingFragment on any component that
 * lists this module.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.messaging.LiveMessagingFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindLiveMessagingFragment$app_productionRelease.LiveMessagingFragmentSubcomponent.class
)
public abstract class AndroidModule_BindLiveMessagingFragment$app_productionRelease {
  private AndroidModule_BindLiveMessagingFragment$app_productionRelease() {}

  /**
   * No modules are attached, so the fragment's dependencies resolve only from the parent
   * component's bindings.
   */
  @Subcomponent
  public interface LiveMessagingFragmentSubcomponent extends AndroidInjector<LiveMessagingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LiveMessagingFragment> {}
  }
}
