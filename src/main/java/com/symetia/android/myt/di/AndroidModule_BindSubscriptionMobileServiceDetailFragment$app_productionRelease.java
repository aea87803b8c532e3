/*
 * Hooks SubscriptionMobileServiceDetailFragment into Dagger's Android injection by declaring a
 * subcomponent whose injector targets that fragment type. The component that includes this module
 * gains it as a child, so the injector can hand the fragment any binding the parent graph
 * provides.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.serviceplan.subscriptionmobile.SubscriptionMobileServiceDetailFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindSubscriptionMobileServiceDetailFragment$app_productionRelease.SubscriptionMobileServiceDetailFragmentSubcomponent.class
)
public abstract class AndroidModule_BindSubscriptionMobileServiceDetailFragment$app_productionRelease {
  private AndroidModule_BindSubscriptionMobileServiceDetailFragment$app_productionRelease() {}

  @Subcomponent
  public interface SubscriptionMobileServiceDetailFragmentSubcomponent extends AndroidInjector<SubscriptionMobileServiceDetailFragment> {
    /**
     * The inherited create call seeds the fragment, then builds the injector.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SubscriptionMobileServiceDetailFragment> {}
  }
}
