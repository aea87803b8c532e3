/*
 * Declares a child subcomponent that performs member injection into SubscriptionSupportFragment.
 * Listing it in the module annotation attaches it under the including component, whose bindings
 * then satisfy the fragment's @Inject members.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.support.SubscriptionSupportFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindSubscriptionSupportFragment$app_productionRelease.SubscriptionSupportFragmentSubcomponent.class
)
public abstract class AndroidModule_BindSubscriptionSupportFragment$app_productionRelease {
  private AndroidModule_BindSubscriptionSupportFragment$app_productionRelease() {}

  @Subcomponent
  public interface SubscriptionSupportFragmentSubcomponent extends AndroidInjector<SubscriptionSupportFragment> {
    /**
     * Seed the fragment before build, as AndroidInjector.Builder's create does.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SubscriptionSupportFragment> {}
  }
}
