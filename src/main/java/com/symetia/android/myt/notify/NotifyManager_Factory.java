/*
 * Builds NotifyManager in two steps. Six dependencies go through the constructor: four token and
 * user-link use cases, shared preferences and an EncryptionUtil. Three more are then written as
 * fields through NotifyManager_MembersInjector's static setters. get() asks each of the nine
 * providers once per call and returns the manager only after all three fields are set. The
 * constructor therefore runs while mobileToWebUseCase, notificationDeliveryStatusUseCase and
 * userAccountManager are still unset.
 */
package com.symetia.android.myt.notify;

import android.content.SharedPreferences;

import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.services.usecase.GetMobileToWebSsoUseCase;
import com.symetia.android.myt.services.usecase.notify.LinkUserUseCase;
import com.symetia.android.myt.services.usecase.notify.NotificationDeliveryStatusUseCase;
import com.symetia.android.myt.services.usecase.notify.RegisterTokenUseCase;
import com.symetia.android.myt.services.usecase.notify.UnLinkUserUseCase;
import com.symetia.android.myt.services.usecase.notify.UpdateTokenUseCase;
import com.symetia.android.myt.util.EncryptionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifyManager_Factory implements Factory<NotifyManager> {
    private final Provider<RegisterTokenUseCase> registerTokenUseCaseProvider;

    private final Provider<UpdateTokenUseCase> updateTokenUseCaseProvider;

    private final Provider<LinkUserUseCase> linkUserUseCaseProvider;

    private final Provider<UnLinkUserUseCase> unlinkUserUseCaseProvider;

    /**
     * The same SharedPreferences type is also injected into EvdeDexMessagingManager and
     * MySymetiaFirebaseMessagingService, but here it is a constructor argument rather than a
     * field.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<EncryptionUtil> encryptionUtilProvider;

    private final Provider<GetMobileToWebSsoUseCase> mobileToWebUseCaseProvider;

    private final Provider<NotificationDeliveryStatusUseCase> notificationDeliveryStatusUseCaseProvider;

    /**
     * The user account manager is injected as a field here, whereas NotificationHandler_Factory
     * passes it as a constructor argument. NotifyManager code that runs inside its constructor
     * cannot use it yet.
     */
    private final Provider<UserAccountManager> userAccountManagerProvider;

    public NotifyManager_Factory(Provider<RegisterTokenUseCase> registerTokenUseCaseProvider,
            Provider<UpdateTokenUseCase> updateTokenUseCaseProvider,
            Provider<LinkUserUseCase> linkUserUseCaseProvider,
            Provider<UnLinkUserUseCase> unlinkUserUseCaseProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<EncryptionUtil> encryptionUtilProvider,
            Provider<GetMobileToWebSsoUseCase> mobileToWebUseCaseProvider,
            Provider<NotificationDeliveryStatusUseCase> notificationDeliveryStatusUseCaseProvider,
            Provider<UserAccountManager> userAccountManagerProvider) {
        // The constructor only stores the providers, and no dependency is created until get().
        this.registerTokenUseCaseProvider = registerTokenUseCaseProvider;
        this.updateTokenUseCaseProvider = updateTokenUseCaseProvider;
        this.linkUserUseCaseProvider = linkUserUseCaseProvider;
        this.unlinkUserUseCaseProvider = unlinkUserUseCaseProvider;
        this.preferencesProvider = preferencesProvider;
        this.encryptionUtilProvider = encryptionUtilProvider;
        this.mobileToWebUseCaseProvider = mobileToWebUseCaseProvider;
        this.notificationDeliveryStatusUseCaseProvider = notificationDeliveryStatusUseCaseProvider;
        this.userAccountManagerProvider = userAccountManagerProvider;
    }

    @Override
    public final NotifyManager get() {
            // The argument position fixes the order in which providers are asked: registerToken,
            // updateToken, linkUser, unlinkUser, preferences, then encryptionUtil. The other three
            // providers are asked only after the constructor has returned.
            NotifyManager instance = newNotifyManager(registerTokenUseCaseProvider.get(), updateTokenUseCaseProvider.get(), linkUserUseCaseProvider.get(), unlinkUserUseCaseProvider.get(), preferencesProvider.get(), encryptionUtilProvider.get());
            // If a field provider throws here, get() propagates the exception and the partly built
            // instance is dropped. No caller of get() ever receives a NotifyManager with some
            // fields missing.
            NotifyManager_MembersInjector.injectMobileToWebUseCase(instance, mobileToWebUseCaseProvider.get());
            NotifyManager_MembersInjector.injectNotificationDeliveryStatusUseCase(instance, notificationDeliveryStatusUseCaseProvider.get());
            NotifyManager_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
            return instance;
    }

    public static NotifyManager_Factory create(
            Provider<RegisterTokenUseCase> registerTokenUseCaseProvider,
            Provider<UpdateTokenUseCase> updateTokenUseCaseProvider,
            Provider<LinkUserUseCase> linkUserUseCaseProvider,
            Provider<UnLinkUserUseCase> unlinkUserUseCaseProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<EncryptionUtil> encryptionUtilProvider,
            Provider<GetMobileToWebSsoUseCase> mobileToWebUseCaseProvider,
            Provider<NotificationDeliveryStatusUseCase> notificationDeliveryStatusUseCaseProvider,
            Provider<UserAccountManager> userAccountManagerProvider) {
        return new NotifyManager_Factory(registerTokenUseCaseProvider, updateTokenUseCaseProvider, linkUserUseCaseProvider, unlinkUserUseCaseProvider, preferencesProvider, encryptionUtilProvider, mobileToWebUseCaseProvider, notificationDeliveryStatusUseCaseProvider, userAccountManagerProvider);
    }

    public static NotifyManager newNotifyManager(RegisterTokenUseCase registerTokenUseCase,
            UpdateTokenUseCase updateTokenUseCase, LinkUserUseCase linkUserUseCase,
            UnLinkUserUseCase unlinkUserUseCase, SharedPreferences preferences,
            EncryptionUtil encryptionUtil) {
        // A caller that uses this static builder directly gets a NotifyManager whose three
        // field-injected dependencies are still unset. It must fill them itself, for example with
        // NotifyManager_MembersInjector.injectMembers.
        return new NotifyManager(registerTokenUseCase, updateTokenUseCase, linkUserUseCase, unlinkUserUseCase, preferences, encryptionUtil);
    }
}
