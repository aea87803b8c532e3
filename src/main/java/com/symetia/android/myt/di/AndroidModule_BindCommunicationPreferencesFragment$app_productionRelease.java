/*
 * Installing this module adds a subcomponent able to inject a CommunicationPreferencesFragment's
 * @Inject members from its parent's bindings.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.profile.CommunicationPreferencesFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindCommunicationPreferencesFragment$app_productionRelease.CommunicationPreferencesFragmentSubcomponent.class
)
public abstract class AndroidModule_BindCommunicationPreferencesFragment$app_productionRelease {
  private AndroidModule_BindCommunicationPreferencesFragment$app_productionRelease() {}

  /**
   * The subcomponent has no modules of its own, so every dependency the fragment needs must be
   * bound in the parent graph.
   */
  @Subcomponent
  public interface CommunicationPreferencesFragmentSubcomponent extends AndroidInjector<CommunicationPreferencesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommunicationPreferencesFragment> {}
  }
}
