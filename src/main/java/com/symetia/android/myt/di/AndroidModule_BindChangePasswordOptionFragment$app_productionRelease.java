/*
 * Attaches a subcomponent that performs member injection on ChangePasswordOptionFragment to
 * whatever component installs this module.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.profile.ChangePasswordOptionFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindChangePasswordOptionFragment$app_productionRelease.ChangePasswordOptionFragmentSubcomponent.class
)
public abstract class AndroidModule_BindChangePasswordOptionFragment$app_productionRelease {
  private AndroidModule_BindChangePasswordOptionFragment$app_productionRelease() {}

  @Subcomponent
  public interface ChangePasswordOptionFragmentSubcomponent extends AndroidInjector<ChangePasswordOptionFragment> {
    /**
     * AndroidInjector.Builder supplies create, which hands the fragment to seedInstance and
     * returns the built subcomponent; this builder only fixes the target type.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChangePasswordOptionFragment> {}
  }
}
