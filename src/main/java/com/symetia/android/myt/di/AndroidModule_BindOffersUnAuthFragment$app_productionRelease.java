/*
 * Adds an injector subcomponent for OffersUnAuthFragment to whichever component installs this
 * module.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.offers.OffersUnAuthFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindOffersUnAuthFragment$app_productionRelease.OffersUnAuthFragmentSubcomponent.class
)
public abstract class AndroidModule_BindOffersUnAuthFragment$app_productionRelease {
  /**
   * The private constructor blocks subclassing; the module is used through its annotations alone.
   */
  private AndroidModule_BindOffersUnAuthFragment$app_productionRelease() {}

  @Subcomponent
  public interface OffersUnAuthFragmentSubcomponent extends AndroidInjector<OffersUnAuthFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OffersUnAuthFragment> {}
  }
}
