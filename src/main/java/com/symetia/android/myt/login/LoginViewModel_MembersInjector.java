/*
 * Sets eleven dependency fields on an already-built LoginViewModel. injectMembers() asks each
 * stored provider for a value and hands it to a matching static setter, which assigns one field
 * directly. LoginViewModel_Factory calls the same static setters after constructing a view model,
 * so both paths share the same assignments. The LoginManager and UserAccountManager that the view
 * model takes through its constructor are not handled here.
 */
package com.symetia.android.myt.login;

import com.symetia.android.myt.notify.NotifyManager;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.usecase.DeleteUserAccountsUseCase;
import com.symetia.android.myt.services.usecase.GetActiveUserAccountAndProfilesUseCase;
import com.symetia.android.myt.services.usecase.GetCustomerProfileUseCase;
import com.symetia.android.myt.services.usecase.GetUserAccountUseCase;
import com.symetia.android.myt.services.usecase.GetUserAccountsUseCase;
import com.symetia.android.myt.services.usecase.LogoutUserUseCase;
import com.symetia.android.myt.services.usecase.RefreshTokenUseCase;
import com.symetia.android.myt.services.usecase.SaveUserAccountUseCase;
import com.symetia.android.myt.services.usecase.SwitchUserAccountUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector; its only state is the eleven providers, fixed at
 * construction.
 */
public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
    /**
     * Each provider below pairs with one field of LoginViewModel and one inject method; the types
     * match those held by LoginViewModel_Factory for the same fields.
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

    public LoginViewModel_MembersInjector(Provider<SaveUserAccountUseCase> saveUserUseCaseProvider,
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
        // Stores providers without calling them, so no dependency is created until injectMembers()
        // runs.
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

    /**
     * Returns the instance as the MembersInjector interface, so callers depend only on
     * injectMembers(). The parameter order equals the constructor's, and mismatched types fail to
     * compile.
     */
    public static MembersInjector<LoginViewModel> create(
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
        return new LoginViewModel_MembersInjector(saveUserUseCaseProvider, activeUserAccountAndProfilesUseCaseProvider, userAccountsUseCaseProvider, deleteUserAccountsUseCaseProvider, switchUserAccountProvider, logoutUseCaseProvider, refreshTokenUseCaseProvider, getUserProfileProvider, getUserAccountUseCaseProvider, notifyManagerProvider, omnitureHelperProvider);
    }

    /**
     * Does not construct anything or touch the constructor-supplied fields; calling it twice on
     * one view model asks every provider again and overwrites each field with the newer result.
     */
    @Override
    public void injectMembers(LoginViewModel instance) {
        // Each line reads one provider and passes its value straight to the setter, so a provider
        // that throws leaves the fields after it unset.
        injectSaveUserUseCase(instance, saveUserUseCaseProvider.get());
        injectActiveUserAccountAndProfilesUseCase(instance, activeUserAccountAndProfilesUseCaseProvider.get());
        injectUserAccountsUseCase(instance, userAccountsUseCaseProvider.get());
        injectDeleteUserAccountsUseCase(instance, deleteUserAccountsUseCaseProvider.get());
        injectSwitchUserAccount(instance, switchUserAccountProvider.get());
        injectLogoutUseCase(instance, logoutUseCaseProvider.get());
        injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
        injectGetUserProfile(instance, getUserProfileProvider.get());
        injectGetUserAccountUseCase(instance, getUserAccountUseCaseProvider.get());
        injectNotifyManager(instance, notifyManagerProvider.get());
        injectOmnitureHelper(instance, omnitureHelperProvider.get());
    }

    /**
     * Assigns the field with no check, so a null argument leaves it null. The field must stay
     * visible to this class, so making it private on LoginViewModel breaks compilation here and in
     * LoginViewModel_Factory.
     */
    public static void injectSaveUserUseCase(LoginViewModel instance,
                                             SaveUserAccountUseCase saveUserUseCase) {
        instance.saveUserUseCase = saveUserUseCase;
    }

    /**
     * The field name drops the Get prefix of its type, GetActiveUserAccountAndProfilesUseCase, and
     * the setter name follows the field.
     */
    public static void injectActiveUserAccountAndProfilesUseCase(LoginViewModel instance,
                                                                 GetActiveUserAccountAndProfilesUseCase activeUserAccountAndProfilesUseCase) {
        instance.activeUserAccountAndProfilesUseCase = activeUserAccountAndProfilesUseCase;
    }

    public static void injectUserAccountsUseCase(LoginViewModel instance,
                                                 GetUserAccountsUseCase userAccountsUseCase) {
        instance.userAccountsUseCase = userAccountsUseCase;
    }

    public static void injectDeleteUserAccountsUseCase(LoginViewModel instance,
                                                       DeleteUserAccountsUseCase deleteUserAccountsUseCase) {
        instance.deleteUserAccountsUseCase = deleteUserAccountsUseCase;
    }

    /**
     * Field is named switchUserAccount, without the UseCase suffix, and the setter name follows it
     * rather than the type.
     */
    public static void injectSwitchUserAccount(LoginViewModel instance,
                                               SwitchUserAccountUseCase switchUserAccount) {
        instance.switchUserAccount = switchUserAccount;
    }

    /**
     * Field logoutUseCase holds a LogoutUserUseCase; as with every setter here, the argument is
     * stored as given with no wrapping.
     */
    public static void injectLogoutUseCase(LoginViewModel instance,
                                           LogoutUserUseCase logoutUseCase) {
        instance.logoutUseCase = logoutUseCase;
    }

    public static void injectRefreshTokenUseCase(LoginViewModel instance,
                                                 RefreshTokenUseCase refreshTokenUseCase) {
        instance.refreshTokenUseCase = refreshTokenUseCase;
    }

    /**
     * Field getUserProfile holds a GetCustomerProfileUseCase, so searching by type name will not
     * find this setter.
     */
    public static void injectGetUserProfile(LoginViewModel instance,
                                            GetCustomerProfileUseCase getUserProfile) {
        instance.getUserProfile = getUserProfile;
    }

    public static void injectGetUserAccountUseCase(LoginViewModel instance,
                                                   GetUserAccountUseCase getUserAccountUseCase) {
        instance.getUserAccountUseCase = getUserAccountUseCase;
    }

    /**
     * Also called by LoginViewModel_Factory.get() right after construction, so changing its
     * signature affects both injection paths.
     */
    public static void injectNotifyManager(LoginViewModel instance, NotifyManager notifyManager) {
        instance.notifyManager = notifyManager;
    }

    /**
     * Last field set in both injectMembers() and LoginViewModel_Factory.get(); like the others, it
     * overwrites any earlier value.
     */
    public static void injectOmnitureHelper(LoginViewModel instance, OmnitureHelper omnitureHelper) {
        instance.omnitureHelper = omnitureHelper;
    }
}
