/*
 * Creates LoginManager objects from a Context provider and a ServiceProperties provider. get()
 * constructs a new LoginManager on every call, since nothing here keeps the previous instance.
 */
package com.symetia.android.myt.domain.login;

import android.content.Context;

import com.symetia.android.myt.services.ServiceProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginManager_Factory implements Factory<LoginManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ServiceProperties> servicePropertiesProvider;

  public LoginManager_Factory(Provider<Context> contextProvider,
      Provider<ServiceProperties> servicePropertiesProvider) {
    this.contextProvider = contextProvider;
    this.servicePropertiesProvider = servicePropertiesProvider;
  }

  @Override
  public LoginManager get() {
    return newLoginManager(contextProvider.get(), servicePropertiesProvider.get());
  }

  public static LoginManager_Factory create(Provider<Context> contextProvider,
      Provider<ServiceProperties> servicePropertiesProvider) {
    return new LoginManager_Factory(contextProvider, servicePropertiesProvider);
  }

  // Static path for callers that already hold both values. There is no null check, because a
  // constructor call cannot yield null.
  public static LoginManager newLoginManager(Context context, ServiceProperties serviceProperties) {
    return new LoginManager(context, serviceProperties);
  }
}
