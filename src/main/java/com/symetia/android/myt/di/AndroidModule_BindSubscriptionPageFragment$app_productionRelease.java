/*
 * Adds a child subcomponent for SubscriptionPageFragment. Once the nested Builder is seeded with a
 * fragment instance, build returns an AndroidInjector whose inject call populates that fragment's
 * @Inject members from the surrounding graph.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.bills.subscription.SubscriptionPageFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindSubscriptionPageFragment$app_productionRelease.SubscriptionPageFragmentSubcomponent.class
)
public abstract class AndroidModule_BindSubscriptionPageFragment$app_productionRelease {
  /**
   * Prevents construction of this annotation-only module.
   */
  private AndroidModule_BindSubscriptionPageFragment$app_productionRelease() {}

  @Subcomponent
  public interface SubscriptionPageFragmentSubcomponent extends AndroidInjector<SubscriptionPageFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SubscriptionPageFragment> {}
  }
}
