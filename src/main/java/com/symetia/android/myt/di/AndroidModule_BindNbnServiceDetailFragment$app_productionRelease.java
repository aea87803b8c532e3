/*
 * The subcomponent injects InternetServiceDetailFragment, not a class named after the module, and
 * installing the module lets a component create that injector.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.serviceplan.internet.InternetServiceDetailFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindNbnServiceDetailFragment$app_productionRelease.InternetServiceDetailFragmentSubcomponent.class
)
public abstract class AndroidModule_BindNbnServiceDetailFragment$app_productionRelease {
  private AndroidModule_BindNbnServiceDetailFragment$app_productionRelease() {}

  /**
   * No modules are listed here, so every dependency of the fragment must be bound in the parent.
   */
  @Subcomponent
  public interface InternetServiceDetailFragmentSubcomponent extends AndroidInjector<InternetServiceDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InternetServiceDetailFragment> {}
  }
}
