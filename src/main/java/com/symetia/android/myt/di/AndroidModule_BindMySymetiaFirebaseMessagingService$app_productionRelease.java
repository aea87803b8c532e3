/*
 * Applies the same pattern to a service: installing this module lets a component build a
 * subcomponent that injects MySymetiaFirebaseMessagingService's @Inject members.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.notify.MySymetiaFirebaseMessagingService;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindMySymetiaFirebaseMessagingService$app_productionRelease.MySymetiaFirebaseMessagingServiceSubcomponent.class
)
public abstract class AndroidModule_BindMySymetiaFirebaseMessagingService$app_productionRelease {
  private AndroidModule_BindMySymetiaFirebaseMessagingService$app_productionRelease() {}

  @Subcomponent
  public interface MySymetiaFirebaseMessagingServiceSubcomponent extends AndroidInjector<MySymetiaFirebaseMessagingService> {
    /**
     * Create on this builder seeds the service instance and then builds the subcomponent around
     * it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MySymetiaFirebaseMessagingService> {}
  }
}
