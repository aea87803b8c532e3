/*
 * Registers TopTipDetailFragment for Dagger's Android injection through a child subcomponent.
 * Seeding its nested Builder with a fragment and calling build yields the AndroidInjector that
 * populates the fragment.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.support.TopTipDetailFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindTopTipDetailFragment$app_productionRelease.TopTipDetailFragmentSubcomponent.class
)
public abstract class AndroidModule_BindTopTipDetailFragment$app_productionRelease {
  /**
   * Not callable from outside; the module is annotation-only.
   */
  private AndroidModule_BindTopTipDetailFragment$app_productionRelease() {}

  @Subcomponent
  public interface TopTipDetailFragmentSubcomponent extends AndroidInjector<TopTipDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TopTipDetailFragment> {}
  }
}
