/*
 * Installing this module gives a component a child subcomponent that injects the @Inject members
 * of a GuidedOnBoardingFragment.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.onboarding.GuidedOnBoardingFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindGuidedOnBoardingFragment$app_productionRelease.GuidedOnBoardingFragmentSubcomponent.class
)
public abstract class AndroidModule_BindGuidedOnBoardingFragment$app_productionRelease {
  private AndroidModule_BindGuidedOnBoardingFragment$app_productionRelease() {}

  /**
   * With no modules listed, every binding the fragment needs comes from the parent.
   */
  @Subcomponent
  public interface GuidedOnBoardingFragmentSubcomponent extends AndroidInjector<GuidedOnBoardingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GuidedOnBoardingFragment> {}
  }
}
