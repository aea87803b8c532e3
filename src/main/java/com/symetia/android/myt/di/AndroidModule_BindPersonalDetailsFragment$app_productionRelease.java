/*
 * Declares a child injector for PersonalDetailsFragment: installing this module in a component
 * adds the subcomponent, whose builder receives the fragment instance and produces the
 * AndroidInjector that fills its injected members.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.profile.PersonalDetailsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindPersonalDetailsFragment$app_productionRelease.PersonalDetailsFragmentSubcomponent.class
)
public abstract class AndroidModule_BindPersonalDetailsFragment$app_productionRelease {
  private AndroidModule_BindPersonalDetailsFragment$app_productionRelease() {}

  @Subcomponent
  public interface PersonalDetailsFragmentSubcomponent extends AndroidInjector<PersonalDetailsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PersonalDetailsFragment> {}
  }
}
