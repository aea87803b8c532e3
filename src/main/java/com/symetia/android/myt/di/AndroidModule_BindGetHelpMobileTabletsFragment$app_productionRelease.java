/*
 * Registers a child subcomponent for member injection of GetHelpMobileTabletsFragment on any
 * component that installs this module.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.support.GetHelpMobileTabletsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindGetHelpMobileTabletsFragment$app_productionRelease.GetHelpMobileTabletsFragmentSubcomponent.class
)
public abstract class AndroidModule_BindGetHelpMobileTabletsFragment$app_productionRelease {
  private AndroidModule_BindGetHelpMobileTabletsFragment$app_productionRelease() {}

  /**
   * Dagger implements this interface; since it lists no modules, the fragment's dependencies must
   * all be bound in the parent.
   */
  @Subcomponent
  public interface GetHelpMobileTabletsFragmentSubcomponent extends AndroidInjector<GetHelpMobileTabletsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GetHelpMobileTabletsFragment> {}
  }
}
