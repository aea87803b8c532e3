/*
 * Lets SupportUnAuthFragment be injected. The module attaches a subcomponent whose
 * AndroidInjector, built through the nested Builder after the fragment is seeded, fills the
 * fragment's @Inject fields and methods.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.login.SupportUnAuthFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindSupportUnAuthFragment$app_productionRelease.SupportUnAuthFragmentSubcomponent.class
)
public abstract class AndroidModule_BindSupportUnAuthFragment$app_productionRelease {
  /**
   * Private; the module is never constructed.
   */
  private AndroidModule_BindSupportUnAuthFragment$app_productionRelease() {}

  @Subcomponent
  public interface SupportUnAuthFragmentSubcomponent extends AndroidInjector<SupportUnAuthFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SupportUnAuthFragment> {}
  }
}
