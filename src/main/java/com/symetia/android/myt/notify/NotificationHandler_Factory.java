/*
 * Supplies NotificationHandler objects built entirely through the constructor, from a user account
 * manager, a NotifyManager and an UpdateForceRefreshStatusUseCase. Unlike NotifyManager_Factory,
 * nothing is injected as a field afterward, so newNotificationHandler alone returns a complete
 * object.
 */
package com.symetia.android.myt.notify;

import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.services.usecase.UpdateForceRefreshStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationHandler_Factory implements Factory<NotificationHandler> {
    private final Provider<UserAccountManager> userAccountManagerProvider;

    private final Provider<NotifyManager> notifyManagerProvider;

    private final Provider<UpdateForceRefreshStatusUseCase> updateForceRefreshStatusUseCaseProvider;

    public NotificationHandler_Factory(Provider<UserAccountManager> userAccountManagerProvider,
            Provider<NotifyManager> notifyManagerProvider,
            Provider<UpdateForceRefreshStatusUseCase> updateForceRefreshStatusUseCaseProvider) {
        this.userAccountManagerProvider = userAccountManagerProvider;
        this.notifyManagerProvider = notifyManagerProvider;
        this.updateForceRefreshStatusUseCaseProvider = updateForceRefreshStatusUseCaseProvider;
    }

    @Override
    public final NotificationHandler get() {
        // Java evaluates these arguments left to right. The user account manager is therefore
        // obtained before the NotifyManager and the use case, and if an earlier provider throws,
        // the later ones are never asked.
        return newNotificationHandler(userAccountManagerProvider.get(), notifyManagerProvider.get(), updateForceRefreshStatusUseCaseProvider.get());
    }

    public static NotificationHandler_Factory create(
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<NotifyManager> notifyManagerProvider,
            Provider<UpdateForceRefreshStatusUseCase> updateForceRefreshStatusUseCaseProvider) {
        return new NotificationHandler_Factory(userAccountManagerProvider, notifyManagerProvider, updateForceRefreshStatusUseCaseProvider);
    }

    public static NotificationHandler newNotificationHandler(
            UserAccountManager userAccountManager, NotifyManager notifyManager,
            UpdateForceRefreshStatusUseCase updateForceRefreshStatusUseCase) {
        // This static builder is for callers that already hold all three dependencies.
        return new NotificationHandler(userAccountManager, notifyManager, updateForceRefreshStatusUseCase);
    }
}
