/*
 * Binds ServicesFragment into Android injection through a child subcomponent. Its builder takes
 * the fragment instance and yields an injector that populates the fragment from the enclosing
 * component's graph.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.serviceplan.ServicesFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindServicesFragment$app_productionRelease.ServicesFragmentSubcomponent.class
)
public abstract class AndroidModule_BindServicesFragment$app_productionRelease {
  /**
   * Never called; Dagger only reads the annotations.
   */
  private AndroidModule_BindServicesFragment$app_productionRelease() {}

  @Subcomponent
  public interface ServicesFragmentSubcomponent extends AndroidInjector<ServicesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ServicesFragment> {}
  }
}
