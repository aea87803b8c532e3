/*
 * Builds EvdeDexMessagingManager objects in two steps. The user account manager and the
 * notification manager go in through the constructor, and SharedPreferences is then written as a
 * field through EvdeDexMessagingManager_MembersInjector.injectPreferences. Each of the three
 * stored providers is asked once per get(), so the manager returned already has its preferences
 * field filled.
 */
package com.symetia.android.myt.messaging;

import android.content.SharedPreferences;

import com.symetia.android.myt.services.repository.login.UserAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvdeDexMessagingManager_Factory implements Factory<EvdeDexMessagingManager> {
    private final Provider<UserAccountManager> userAccountManagerProvider;

    /**
     * Supplies the notification manager that becomes the constructor's second argument. Dagger
     * matches the provider by its type; the field name plays no part.
     */
    private final Provider<EvdeDexNotificationManager> liveNotificationManagerProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    public EvdeDexMessagingManager_Factory(
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<EvdeDexNotificationManager> liveNotificationManagerProvider,
            Provider<SharedPreferences> preferencesProvider) {
        this.userAccountManagerProvider = userAccountManagerProvider;
        this.liveNotificationManagerProvider = liveNotificationManagerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final EvdeDexMessagingManager get() {
        // The constructor receives only the user account and notification managers, and
        // preferences is set afterward. The EvdeDexMessagingManager constructor therefore must
        // not read preferences, which is still unset while it runs.
        EvdeDexMessagingManager instance = newEvdeDexMessagingManager(userAccountManagerProvider.get(), liveNotificationManagerProvider.get());
        // This uses the static setter, so no separate MembersInjector instance is needed. A caller
        // that uses newEvdeDexMessagingManager directly gets an object with no preferences set and
        // must set that field itself.
        EvdeDexMessagingManager_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        return instance;
    }

    public static EvdeDexMessagingManager_Factory create(
            Provider<UserAccountManager> userAccountManagerProvider,
            Provider<EvdeDexNotificationManager> liveNotificationManagerProvider,
            Provider<SharedPreferences> preferencesProvider) {
        return new EvdeDexMessagingManager_Factory(userAccountManagerProvider, liveNotificationManagerProvider, preferencesProvider);
    }

    public static EvdeDexMessagingManager newEvdeDexMessagingManager(
            UserAccountManager userAccountManager, EvdeDexNotificationManager liveNotificationManager) {
        return new EvdeDexMessagingManager(userAccountManager, liveNotificationManager);
    }
}
