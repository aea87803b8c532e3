/*
 * Lets an installing component create a subcomponent that injects the @Inject members of
 * PasswordChangeSuccessDialogFragment.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.profile.PasswordChangeSuccessDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Naming the nested interface under subcomponents attaches it to the installing component, whose
 * bindings it inherits.
 */
@Module(
  subcomponents = AndroidModule_BindPasswordChangeSuccessDialogFragment$app_productionRelease.PasswordChangeSuccessDialogFragmentSubcomponent.class
)
public abstract class AndroidModule_BindPasswordChangeSuccessDialogFragment$app_productionRelease {
  private AndroidModule_BindPasswordChangeSuccessDialogFragment$app_productionRelease() {}

  @Subcomponent
  public interface PasswordChangeSuccessDialogFragmentSubcomponent extends AndroidInjector<PasswordChangeSuccessDialogFragment> {
    /**
     * Create seeds the fragment and then builds the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PasswordChangeSuccessDialogFragment> {}
  }
}
