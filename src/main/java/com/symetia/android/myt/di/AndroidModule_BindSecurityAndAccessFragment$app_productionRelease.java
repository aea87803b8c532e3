/*
 * Makes SecurityAndAccessFragment injectable by attaching a child subcomponent. Its
 * AndroidInjector, built through the nested Builder, fills the fragment's dependencies from the
 * parent component's bindings.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.profile.SecurityAndAccessFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindSecurityAndAccessFragment$app_productionRelease.SecurityAndAccessFragmentSubcomponent.class
)
public abstract class AndroidModule_BindSecurityAndAccessFragment$app_productionRelease {
  private AndroidModule_BindSecurityAndAccessFragment$app_productionRelease() {}

  @Subcomponent
  public interface SecurityAndAccessFragmentSubcomponent extends AndroidInjector<SecurityAndAccessFragment> {
    /**
     * Extending AndroidInjector.Builder means callers hand in the fragment instance, then call
     * build.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SecurityAndAccessFragment> {}
  }
}
