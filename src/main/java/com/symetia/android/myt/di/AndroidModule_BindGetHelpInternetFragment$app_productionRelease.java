/*
 * Lets an installing component create a subcomponent that supplies GetHelpInternetFragment's
 * @Inject fields and methods from the parent's bindings.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.support.GetHelpInternetFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindGetHelpInternetFragment$app_productionRelease.GetHelpInternetFragmentSubcomponent.class
)
public abstract class AndroidModule_BindGetHelpInternetFragment$app_productionRelease {
  /**
   * The private constructor blocks subclassing; the module acts only through its annotations.
   */
  private AndroidModule_BindGetHelpInternetFragment$app_productionRelease() {}

  @Subcomponent
  public interface GetHelpInternetFragmentSubcomponent extends AndroidInjector<GetHelpInternetFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GetHelpInternetFragment> {}
  }
}
