/*
 * Contract for preference storage of the remember-me flag, the tid and the app-install-interaction
 * marker, with shared key names as constants.
 */
package com.quatato.interfaces;

import androidx.annotation.NonNull;

public interface PreferenceManager {

    String QUATATO_PREFERENCE = "quatato";
    String REMEMBER_ME_PREFERENCE = "remember-me-preference";
    String TID_PREFERENCE = "tid-preference";
    String ONE_USERNAME_PREFERENCE = "one-username-preference";
    String ONE_PASSWORD_PREFERENCE = "one-password-preference";
    String SENT_ONE_APP_INSTALL_INTERACTION = "one-install-interaction";

    boolean isRememberMe();

    /**
     * Declared NonNull, so implementations must return a string rather than null.
     */
    @NonNull
    String getTid();

    void setTid(String tid);

    void clearTidPreferences();

    boolean isAppInstallInteractionSent();

    void appInstallInteractionSent();

    void deleteProperty(String name);

    /**
     * Nested listener for signalling that initialization has finished.
     */
    interface InitCompleteListener{
        void initializationComplete();
    }
}
