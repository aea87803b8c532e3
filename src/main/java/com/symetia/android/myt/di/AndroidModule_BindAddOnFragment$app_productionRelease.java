/*
 * Dagger module that lists the AddOnFragment subcomponent and nothing else, exposing the
 * subcomponent's builder to the including component.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.serviceplan.addons.AddOnFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindAddOnFragment$app_productionRelease.AddOnFragmentSubcomponent.class
)
public abstract class AndroidModule_BindAddOnFragment$app_productionRelease {
  /**
   * Not meant to be instantiated; only its annotations matter.
   */
  private AndroidModule_BindAddOnFragment$app_productionRelease() {}

  @Subcomponent
  public interface AddOnFragmentSubcomponent extends AndroidInjector<AddOnFragment> {
    /**
     * The inherited seedInstance receives the fragment before build.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddOnFragment> {}
  }
}
