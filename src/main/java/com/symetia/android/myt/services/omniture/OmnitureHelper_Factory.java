/*
 * Builds an OmnitureHelper from a Context and a UserAccountManager, both fetched from providers
 * when get is called. The static newOmnitureHelper lets callers construct one directly when they
 * already hold both objects.
 */
package com.symetia.android.myt.services.omniture;

import android.content.Context;

import com.symetia.android.myt.services.repository.login.UserAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OmnitureHelper_Factory implements Factory<OmnitureHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  public OmnitureHelper_Factory(
      Provider<Context> contextProvider, Provider<UserAccountManager> userAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
  }

  @Override
  public OmnitureHelper get() {
    // Both dependencies are resolved before the constructor runs, in the order the constructor
    // takes them; reordering the parameters of OmnitureHelper would require changing this call.
    return newOmnitureHelper(contextProvider.get(), userAccountManagerProvider.get());
  }

  public static OmnitureHelper_Factory create(
      Provider<Context> contextProvider, Provider<UserAccountManager> userAccountManagerProvider) {
    return new OmnitureHelper_Factory(contextProvider, userAccountManagerProvider);
  }

  public static OmnitureHelper newOmnitureHelper(
      Context context, UserAccountManager userAccountManager) {
    return new OmnitureHelper(context, userAccountManager);
  }
}
