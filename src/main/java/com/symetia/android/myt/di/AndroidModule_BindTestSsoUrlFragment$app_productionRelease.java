/*
 * Adds a Dagger subcomponent for TestSsoUrlsFragment to the component that installs this module.
 * Its nested Builder turns a fragment instance into an AndroidInjector that supplies the
 * fragment's dependencies.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.main.devsettings.TestSsoUrlsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindTestSsoUrlFragment$app_productionRelease.TestSsoUrlsFragmentSubcomponent.class
)
public abstract class AndroidModule_BindTestSsoUrlFragment$app_productionRelease {
  private AndroidModule_BindTestSsoUrlFragment$app_productionRelease() {}

  @Subcomponent
  public interface TestSsoUrlsFragmentSubcomponent extends AndroidInjector<TestSsoUrlsFragment> {
    /**
     * The inherited create seeds the instance and then builds, in that order.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TestSsoUrlsFragment> {}
  }
}
