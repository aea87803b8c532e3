/*
 * Lets an installing component build a subcomponent that supplies OffersFragment's @Inject fields
 * and methods.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.offers.OffersFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindOffersFragment$app_productionRelease.OffersFragmentSubcomponent.class
)
public abstract class AndroidModule_BindOffersFragment$app_productionRelease {
  private AndroidModule_BindOffersFragment$app_productionRelease() {}

  @Subcomponent
  public interface OffersFragmentSubcomponent extends AndroidInjector<OffersFragment> {
    /**
     * Its create call seeds the fragment and returns the built subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OffersFragment> {}
  }
}
