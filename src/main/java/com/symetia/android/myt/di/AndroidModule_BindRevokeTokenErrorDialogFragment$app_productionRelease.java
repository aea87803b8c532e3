/*
 * Wires RevokeTokenErrorFragment into Dagger's Android injection. The nested subcomponent injects
 * that fragment's @Inject members, and the module's subcomponents entry attaches it beneath the
 * component that installs this module.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.profile.RevokeTokenErrorFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindRevokeTokenErrorDialogFragment$app_productionRelease.RevokeTokenErrorFragmentSubcomponent.class
)
public abstract class AndroidModule_BindRevokeTokenErrorDialogFragment$app_productionRelease {
  /**
   * Private constructor; nothing creates the module, and Dagger reads only its annotations.
   */
  private AndroidModule_BindRevokeTokenErrorDialogFragment$app_productionRelease() {}

  @Subcomponent
  public interface RevokeTokenErrorFragmentSubcomponent extends AndroidInjector<RevokeTokenErrorFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RevokeTokenErrorFragment> {}
  }
}
