/*
 * Installing this module lets a component build a subcomponent that supplies FeedbackFragment's
 * injected members.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.support.FeedbackFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindFeedbackFragment$app_productionRelease.FeedbackFragmentSubcomponent.class
)
public abstract class AndroidModule_BindFeedbackFragment$app_productionRelease {
  private AndroidModule_BindFeedbackFragment$app_productionRelease() {}

  @Subcomponent
  public interface FeedbackFragmentSubcomponent extends AndroidInjector<FeedbackFragment> {
    /**
     * The builder's create call seeds the fragment and builds the subcomponent in one step.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedbackFragment> {}
  }
}
