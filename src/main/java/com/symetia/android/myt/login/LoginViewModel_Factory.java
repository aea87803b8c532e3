/*
 * Builds LoginViewModel objects for Dagger in two stages. get() first calls the two-argument
 * constructor with a LoginManager and a UserAccountManager. It then fills eleven more fields on
 * the new object through the static setters of LoginViewModel_MembersInjector. The thirteen
 * providers are held from construction and read only inside get(), so no dependency is resolved
 * until a view model is asked for. The static create() and newLoginViewModel() build a factory, or
 * a bare view model with no fields injected, without going through get().
 */
package com.symetia.android.myt.login;

import com.symetia.android.myt.domain.login.LoginManager;
import com.symetia.android.myt.notify.NotifyManager;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.services.usecase.DeleteUserAccountsUseCase;
import com.symetia.android.myt.services.usecase.GetActiveUserAccountAndProfilesUseCase;
import com.symetia.android.myt.services.usecase.GetCustomerProfileUseCase;
import com.symetia.android.myt.services.usecase.GetUserAccountUseCase;
import com.symetia.android.myt.services.usecase.GetUserAccountsUseCase;
import com.symetia.android.myt.services.usecase.LogoutUserUseCase;
import com.symetia.android.myt.services.usecase.RefreshTokenUseCase;
import com.symetia.android.myt.services.usecase.SaveUserAccountUseCase;
import com.symetia.android.myt.services.usecase.SwitchUserAccountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one factory can serve repeated get() calls, each
 * returning a separately constructed view model.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
    /**
     * Supplies the first constructor argument; together with userAccountManagerProvider, these are
     * the only two dependencies passed through the constructor rather than set on fields.
     */
    private final Provider<LoginManager> loginManagerProvider;

    private final Provider<UserAccountManager> userAccountManagerProvider;

    /**
     * From here through omnitureHelperProvider, each provider feeds exactly one field setter in
     * get() and matches, type for type, a provider held by LoginViewModel_MembersInjector.
     */
    private final Provider<SaveUserAccountUseCase> saveUserUseCaseProvider;

    private final Provider<GetActiveUserAccountAndProfilesUseCase> activeUserAccountAndProfilesUseCaseProvider;

    private final Provider<GetUserAccountsUseCase> userAccountsUseCaseProvider;

    private final Provider<DeleteUserAccountsUseCase> deleteUserAccountsUseCaseProvider;

    private final Provider<SwitchUserAccountUseCase> switchUserAccountProvider;

    private final Provider<LogoutUserUseCase> logoutUseCaseProvider;

    private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    private final Provider<GetCustomerProfileUseCase> getUserProfileProvider;

    private final Provider<GetUserAccountUseCase> getUserAccountUseCaseProvider;

    private final Provider<NotifyManager> notifyManagerProvider;

    private final Provider<OmnitureHelper> omnitureHelperProvider;

    public LoginViewModel_Factory(Provider<LoginManager> loginManagerProvider,
                                  Provider<UserAccountManager> userAccountManagerProvider,
                                  Provider<SaveUserAccountUseCase> saveUserUseCaseProvider,
                                  Provider<GetActiveUserAccountAndProfilesUseCase> activeUserAccountAndProfilesUseCaseProvider,
                                  Provider<GetUserAccountsUseCase> userAccountsUseCaseProvider,
                                  Provider<DeleteUserAccountsUseCase> deleteUserAccountsUseCaseProvider,
                                  Provider<SwitchUserAccountUseCase> switchUserAccountProvider,
                                  Provider<LogoutUserUseCase> logoutUseCaseProvider,
                                  Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
                                  Provider<GetCustomerProfileUseCase> getUserProfileProvider,
                                  Provider<GetUserAccountUseCase> getUserAccountUseCaseProvider,
                                  Provider<NotifyManager> notifyManagerProvider,
                                  Provider<OmnitureHelper> omnitureHelperProvider) {
        // Only stores the providers; none is asked for a value here, so building the factory
        // creates no dependency and cannot fail on one.
        this.loginManagerProvider = loginManagerProvider;
        this.userAccountManagerProvider = userAccountManagerProvider;
        this.saveUserUseCaseProvider = saveUserUseCaseProvider;
        this.activeUserAccountAndProfilesUseCaseProvider = activeUserAccountAndProfilesUseCaseProvider;
        this.userAccountsUseCaseProvider = userAccountsUseCaseProvider;
        this.deleteUserAccountsUseCaseProvider = deleteUserAccountsUseCaseProvider;
        this.switchUserAccountProvider = switchUserAccountProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.getUserProfileProvider = getUserProfileProvider;
        this.getUserAccountUseCaseProvider = getUserAccountUseCaseProvider;
        this.notifyManagerProvider = notifyManagerProvider;
        this.omnitureHelperProvider = omnitureHelperProvider;
    }

    @Override
    public LoginViewModel get() {
        // Construction must come first because the setters below need an existing instance. Until
        // they run, the eleven injected fields are still null, so any code in the LoginViewModel
        // constructor that read them would see null.
        LoginViewModel instance = newLoginViewModel(loginManagerProvider.get(), userAccountManagerProvider.get());
        // Setters are reused from LoginViewModel_MembersInjector so each field assignment lives in
        // one place. Adding an injected field to LoginViewModel needs a new provider field, a
        // constructor parameter, a create() parameter and a setter call here, or the field stays
        // null.
        LoginViewModel_MembersInjector.injectSaveUserUseCase(instance, saveUserUseCaseProvider.get());
        LoginViewModel_MembersInjector.injectActiveUserAccountAndProfilesUseCase(instance, activeUserAccountAndProfilesUseCaseProvider.get());
        LoginViewModel_MembersInjector.injectUserAccountsUseCase(instance, userAccountsUseCaseProvider.get());
        LoginViewModel_MembersInjector.injectDeleteUserAccountsUseCase(instance, deleteUserAccountsUseCaseProvider.get());
        LoginViewModel_MembersInjector.injectSwitchUserAccount(instance, switchUserAccountProvider.get());
        LoginViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
        LoginViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
        LoginViewModel_MembersInjector.injectGetUserProfile(instance, getUserProfileProvider.get());
        LoginViewModel_MembersInjector.injectGetUserAccountUseCase(instance, getUserAccountUseCaseProvider.get());
        LoginViewModel_MembersInjector.injectNotifyManager(instance, notifyManagerProvider.get());
        // Same order as LoginViewModel_MembersInjector.injectMembers; the setters only assign
        // fields, so reordering them changes only the order in which the providers are asked.
        LoginViewModel_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
        // Every get() asks all thirteen providers again; whether that yields new or shared
        // dependencies is decided by the providers, not here.
        return instance;
    }

    /**
     * Same parameters in the same order as the constructor; because each Provider has a different
     * type argument, a swapped argument fails to compile instead of wiring the wrong dependency.
     */
    public static LoginViewModel_Factory create(Provider<LoginManager> loginManagerProvider,
                                                Provider<UserAccountManager> userAccountManagerProvider,
                                                Provider<SaveUserAccountUseCase> saveUserUseCaseProvider,
                                                Provider<GetActiveUserAccountAndProfilesUseCase> activeUserAccountAndProfilesUseCaseProvider,
                                                Provider<GetUserAccountsUseCase> userAccountsUseCaseProvider,
                                                Provider<DeleteUserAccountsUseCase> deleteUserAccountsUseCaseProvider,
                                                Provider<SwitchUserAccountUseCase> switchUserAccountProvider,
                                                Provider<LogoutUserUseCase> logoutUseCaseProvider,
                                                Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
                                                Provider<GetCustomerProfileUseCase> getUserProfileProvider,
                                                Provider<GetUserAccountUseCase> getUserAccountUseCaseProvider,
                                                Provider<NotifyManager> notifyManagerProvider,
                                                Provider<OmnitureHelper> omnitureHelperProvider) {
        return new LoginViewModel_Factory(loginManagerProvider, userAccountManagerProvider, saveUserUseCaseProvider, activeUserAccountAndProfilesUseCaseProvider, userAccountsUseCaseProvider, deleteUserAccountsUseCaseProvider, switchUserAccountProvider, logoutUseCaseProvider, refreshTokenUseCaseProvider, getUserProfileProvider, getUserAccountUseCaseProvider, notifyManagerProvider, omnitureHelperProvider);
    }

    /**
     * Returns a view model with only its two constructor dependencies; all eleven field-injected
     * dependencies stay null until set, as get() does right after calling this.
     */
    public static LoginViewModel newLoginViewModel(LoginManager loginManager,
                                                   UserAccountManager userAccountManager) {
        return new LoginViewModel(loginManager, userAccountManager);
    }
}
