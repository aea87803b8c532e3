/*
 * Lets SignInDetailsFragment receive its dependencies. The module names a subcomponent extending
 * AndroidInjector for that fragment, so the including component can create an injector for a given
 * fragment instance through the nested Builder.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.profile.SignInDetailsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindSignInDetailsFragment$app_productionRelease.SignInDetailsFragmentSubcomponent.class
)
public abstract class AndroidModule_BindSignInDetailsFragment$app_productionRelease {
  private AndroidModule_BindSignInDetailsFragment$app_productionRelease() {}

  @Subcomponent
  public interface SignInDetailsFragmentSubcomponent extends AndroidInjector<SignInDetailsFragment> {
    /**
     * seedInstance must run before build, and the inherited create method does them in that order.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SignInDetailsFragment> {}
  }
}
