/*
 * Fills the preferences field of an EvdeDexMessagingManager that has already been constructed.
 * injectMembers takes a SharedPreferences from the stored provider. The static injectPreferences
 * takes one the caller already holds, and EvdeDexMessagingManager_Factory calls it right after
 * construction.
 */
package com.symetia.android.myt.messaging;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvdeDexMessagingManager_MembersInjector implements MembersInjector<EvdeDexMessagingManager> {
    private final Provider<SharedPreferences> preferencesProvider;

    public EvdeDexMessagingManager_MembersInjector(
            Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<EvdeDexMessagingManager> create(
            Provider<SharedPreferences> preferencesProvider) {
        return new EvdeDexMessagingManager_MembersInjector(preferencesProvider);
    }

    @Override
    public final void injectMembers(EvdeDexMessagingManager instance) {
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectPreferences(EvdeDexMessagingManager instance, SharedPreferences preferences) {
        // This writes the field directly, so preferences must stay visible within this package. A
        // null argument is stored as it is.
        instance.preferences = preferences;
    }
}
