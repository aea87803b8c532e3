/*
 * Adds the subcomponent that injects InternationalRoamingDialogFragment to whichever component
 * installs this module, giving that component a way to fill the fragment's @Inject members.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.orders.InternationalRoamingDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindInternationalRoamingDialogFragment$app_productionRelease.InternationalRoamingDialogFragmentSubcomponent.class
)
public abstract class AndroidModule_BindInternationalRoamingDialogFragment$app_productionRelease {
  private AndroidModule_BindInternationalRoamingDialogFragment$app_productionRelease() {}

  @Subcomponent
  public interface InternationalRoamingDialogFragmentSubcomponent extends AndroidInjector<InternationalRoamingDialogFragment> {
    /**
     * Its create call seeds the fragment and then builds the subcomponent around that instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InternationalRoamingDialogFragment> {}
  }
}
