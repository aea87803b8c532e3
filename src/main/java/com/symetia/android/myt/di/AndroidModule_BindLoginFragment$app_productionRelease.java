/*
 * Gives an installing component a child subcomponent that injects a LoginFragment's @Inject
 * members.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.login.LoginFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindLoginFragment$app_productionRelease.LoginFragmentSubcomponent.class
)
public abstract class AndroidModule_BindLoginFragment$app_productionRelease {
  /**
   * The private constructor blocks subclassing; the module works through its annotations alone.
   */
  private AndroidModule_BindLoginFragment$app_productionRelease() {}

  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
  }
}
