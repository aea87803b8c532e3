/*
 * Declares a child injector for ProfileFragment: installing this module adds the subcomponent,
 * whose builder receives the fragment and produces the AndroidInjector that fills its injected
 * fields.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.profile.ProfileFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindProfileFragment$app_productionRelease.ProfileFragmentSubcomponent.class
)
public abstract class AndroidModule_BindProfileFragment$app_productionRelease {
  private AndroidModule_BindProfileFragment$app_productionRelease() {}

  @Subcomponent
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {}
  }
}
