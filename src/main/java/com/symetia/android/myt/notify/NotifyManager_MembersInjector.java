/*
 * Writes the three NotifyManager fields that are not constructor parameters: the mobile-to-web SSO
 * use case, the notification delivery status use case and the user account manager. injectMembers
 * takes one object from each provider for an existing instance. The static setters let
 * NotifyManager_Factory fill the same fields right after construction without creating this
 * injector.
 */
package com.symetia.android.myt.notify;

import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.services.usecase.GetMobileToWebSsoUseCase;
import com.symetia.android.myt.services.usecase.notify.NotificationDeliveryStatusUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyManager_MembersInjector implements MembersInjector<NotifyManager> {
    private final Provider<GetMobileToWebSsoUseCase> mobileToWebUseCaseProvider;

    private final Provider<NotificationDeliveryStatusUseCase> notificationDeliveryStatusUseCaseProvider;

    private final Provider<UserAccountManager> userAccountManagerProvider;

    public NotifyManager_MembersInjector(
            Provider<GetMobileToWebSsoUseCase> mobileToWebUseCaseProvider,
            Provider<NotificationDeliveryStatusUseCase> notificationDeliveryStatusUseCaseProvider,
            Provider<UserAccountManager> userAccountManagerProvider) {
        this.mobileToWebUseCaseProvider = mobileToWebUseCaseProvider;
        this.notificationDeliveryStatusUseCaseProvider = notificationDeliveryStatusUseCaseProvider;
        this.userAccountManagerProvider = userAccountManagerProvider;
    }

    public static MembersInjector<NotifyManager> create(
            Provider<GetMobileToWebSsoUseCase> mobileToWebUseCaseProvider,
            Provider<NotificationDeliveryStatusUseCase> notificationDeliveryStatusUseCaseProvider,
            Provider<UserAccountManager> userAccountManagerProvider) {
        return new NotifyManager_MembersInjector(mobileToWebUseCaseProvider, notificationDeliveryStatusUseCaseProvider, userAccountManagerProvider);
    }

    @Override
    public final void injectMembers(NotifyManager instance) {
        // The order is the same as in NotifyManager_Factory.get(). Calling this on an instance the
        // factory built replaces all three fields with whatever the providers return now.
        injectMobileToWebUseCase(instance, mobileToWebUseCaseProvider.get());
        injectNotificationDeliveryStatusUseCase(instance, notificationDeliveryStatusUseCaseProvider.get());
        injectUserAccountManager(instance, userAccountManagerProvider.get());
    }

    public static void injectMobileToWebUseCase(NotifyManager instance,
            GetMobileToWebSsoUseCase mobileToWebUseCase) {
        // Each setter writes its field directly, without a null check, so these fields must not
        // become private.
        instance.mobileToWebUseCase = mobileToWebUseCase;
    }

    public static void injectNotificationDeliveryStatusUseCase(NotifyManager instance,
            NotificationDeliveryStatusUseCase notificationDeliveryStatusUseCase) {
        instance.notificationDeliveryStatusUseCase = notificationDeliveryStatusUseCase;
    }

    public static void injectUserAccountManager(NotifyManager instance,
            UserAccountManager userAccountManager) {
        // This is the last field set. NotifyManager code that needs the user account manager can
        // rely on it only once injection has finished.
        instance.userAccountManager = userAccountManager;
    }
}
