/*
 * Adds an injector subcomponent for MailboxManagementFragment to the component that installs this
 * module.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.profile.MailboxManagementFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindMailboxManagementFragment$app_productionRelease.MailboxManagementFragmentSubcomponent.class
)
public abstract class AndroidModule_BindMailboxManagementFragment$app_productionRelease {
  private AndroidModule_BindMailboxManagementFragment$app_productionRelease() {}

  @Subcomponent
  public interface MailboxManagementFragmentSubcomponent extends AndroidInjector<MailboxManagementFragment> {
    /**
     * Dagger implements this builder; its inherited create method seeds the fragment and returns
     * the built subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MailboxManagementFragment> {}
  }
}
