/*
 * Dagger module whose only content is a subcomponent injecting the fragment type it names; a
 * component that includes this module can inject that subcomponent's builder.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.about.AboutMySymetiaFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindAboutMySymetiaFragment$app_productionRelease.AboutMySymetiaFragmentSubcomponent.class
)
public abstract class AndroidModule_BindAboutMySymetiaFragment$app_productionRelease {
  /**
   * The module is abstract and is never instantiated.
   */
  private AndroidModule_BindAboutMySymetiaFragment$app_productionRelease() {}

  @Subcomponent
  public interface AboutMySymetiaFragmentSubcomponent extends AndroidInjector<AboutMySymetiaFragment> {
    /**
     * The inherited builder takes the fragment through seedInstance and then builds its injector.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AboutMySymetiaFragment> {}
  }
}
