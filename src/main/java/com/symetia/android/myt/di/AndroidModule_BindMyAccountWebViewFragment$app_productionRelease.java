/*
 * Installing this module gives a component the means to inject MyAccountWebViewFragment's @Inject
 * members through a child subcomponent.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.main.MyAccountWebViewFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindMyAccountWebViewFragment$app_productionRelease.MyAccountWebViewFragmentSubcomponent.class
)
public abstract class AndroidModule_BindMyAccountWebViewFragment$app_productionRelease {
  /**
   * The private constructor blocks subclassing; the module acts through its annotations alone.
   */
  private AndroidModule_BindMyAccountWebViewFragment$app_productionRelease() {}

  @Subcomponent
  public interface MyAccountWebViewFragmentSubcomponent extends AndroidInjector<MyAccountWebViewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyAccountWebViewFragment> {}
  }
}
