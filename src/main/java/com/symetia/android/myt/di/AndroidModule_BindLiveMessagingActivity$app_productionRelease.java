/*
 * Installing this module lets a component create a subcomponent that supplies the @Inject members
 * of a LiveMessagingActivity.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.messaging.LiveMessagingActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindLiveMessagingActivity$app_productionRelease.LiveMessagingActivitySubcomponent.class
)
public abstract class AndroidModule_BindLiveMessagingActivity$app_productionRelease {
  private AndroidModule_BindLiveMessagingActivity$app_productionRelease() {}

  @Subcomponent
  public interface LiveMessagingActivitySubcomponent extends AndroidInjector<LiveMessagingActivity> {
    /**
     * Create on this builder seeds the activity, then builds the subcomponent whose inject call
     * fills its members.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LiveMessagingActivity> {}
  }
}
