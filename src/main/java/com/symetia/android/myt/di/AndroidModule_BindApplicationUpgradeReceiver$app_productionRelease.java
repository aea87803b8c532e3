/*
 * Dagger module holding only the ApplicationUpgradeReceiver subcomponent, so a component that
 * includes it can inject the builder that creates the receiver's injector.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.main.ApplicationUpgradeReceiver;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindApplicationUpgradeReceiver$app_productionRelease.ApplicationUpgradeReceiverSubcomponent.class
)
public abstract class AndroidModule_BindApplicationUpgradeReceiver$app_productionRelease {
  /**
   * Never instantiated; it exists for its module annotation.
   */
  private AndroidModule_BindApplicationUpgradeReceiver$app_productionRelease() {}

  @Subcomponent
  public interface ApplicationUpgradeReceiverSubcomponent extends AndroidInjector<ApplicationUpgradeReceiver> {
    /**
     * The builder takes the receiver instance through seedInstance before build.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ApplicationUpgradeReceiver> {}
  }
}
