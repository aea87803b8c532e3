/*
 * Dagger factory for SaveUserAccountUseCase. Its get pulls a UserAccountRepository from the held
 * provider and returns a newly built use case, so this class shares no instances.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.login.UserAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveUserAccountUseCase_Factory implements Factory<SaveUserAccountUseCase> {
  private final Provider<UserAccountRepository> userRepoProvider;

  public SaveUserAccountUseCase_Factory(Provider<UserAccountRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public SaveUserAccountUseCase get() {
    // The provider is asked again on this call, not in the constructor.
    return newSaveUserAccountUseCase(userRepoProvider.get());
  }

  public static SaveUserAccountUseCase_Factory create(Provider<UserAccountRepository> userRepoProvider) {
    return new SaveUserAccountUseCase_Factory(userRepoProvider);
  }

  public static SaveUserAccountUseCase newSaveUserAccountUseCase(UserAccountRepository userRepo) {
    return new SaveUserAccountUseCase(userRepo);
  }
}
