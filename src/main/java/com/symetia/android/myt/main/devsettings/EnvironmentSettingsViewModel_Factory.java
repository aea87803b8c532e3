/*
 * Builds EnvironmentSettingsViewModel instances for Dagger, each around a BaseDatabase. get asks
 * the stored provider for a database on every call and returns a new view model each time.
 * newEnvironmentSettingsViewModel builds one directly from a database the caller already has.
 */
package com.symetia.android.myt.main.devsettings;

import com.symetia.android.myt.services.repository.BaseDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentSettingsViewModel_Factory implements Factory<EnvironmentSettingsViewModel> {
  private final Provider<BaseDatabase> databaseProvider;

  public EnvironmentSettingsViewModel_Factory(Provider<BaseDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EnvironmentSettingsViewModel get() {
    return new EnvironmentSettingsViewModel(databaseProvider.get());
  }

  public static EnvironmentSettingsViewModel_Factory create(
      Provider<BaseDatabase> databaseProvider) {
    return new EnvironmentSettingsViewModel_Factory(databaseProvider);
  }

  public static EnvironmentSettingsViewModel newEnvironmentSettingsViewModel(
      BaseDatabase database) {
    return new EnvironmentSettingsViewModel(database);
  }
}
