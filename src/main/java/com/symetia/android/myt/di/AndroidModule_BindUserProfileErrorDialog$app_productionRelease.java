/*
 * Declares a subcomponent that injects UserProfileErrorDialogFragment and attaches it beneath the
 * component that installs this module. The nested Builder, seeded with the dialog fragment, builds
 * the AndroidInjector that fills its @Inject members.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.profile.UserProfileErrorDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindUserProfileErrorDialog$app_productionRelease.UserProfileErrorDialogFragmentSubcomponent.class
)
public abstract class AndroidModule_BindUserProfileErrorDialog$app_productionRelease {
  private AndroidModule_BindUserProfileErrorDialog$app_productionRelease() {}

  @Subcomponent
  public interface UserProfileErrorDialogFragmentSubcomponent extends AndroidInjector<UserProfileErrorDialogFragment> {
    /**
     * The inherited create seeds the instance, then builds.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserProfileErrorDialogFragment> {}
  }
}
