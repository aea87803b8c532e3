/*
 * The subcomponent declared here injects DisconnectReasonsFragment rather than a class matching
 * the module's name; installing the module makes that injector available.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.serviceplan.disconnect.DisconnectReasonsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindDisconnectServiceFragment$app_productionRelease.DisconnectReasonsFragmentSubcomponent.class
)
public abstract class AndroidModule_BindDisconnectServiceFragment$app_productionRelease {
  private AndroidModule_BindDisconnectServiceFragment$app_productionRelease() {}

  @Subcomponent
  public interface DisconnectReasonsFragmentSubcomponent extends AndroidInjector<DisconnectReasonsFragment> {
    /**
     * Create on this builder seeds the fragment instance first and only then builds the
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DisconnectReasonsFragment> {}
  }
}
