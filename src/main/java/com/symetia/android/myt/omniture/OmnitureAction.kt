/*
 * Analytics action labels kept as compile-time string constants, so callers share one spelling for
 * each tracked user action.
 */
package com.symetia.android.myt.omniture

object OmnitureAction {
    const val CANCEL = "Cancel"
    const val OK = "Ok"

    /**
     * Login outcomes and profile failures are tracked as separate actions.
     */
    const val LOGIN_SUCCESS = "Login success"
    const val LOGIN_FAILURE = "Login failure"
    const val USER_PROFILE_ERROR = "User profile error"

    const val VIEW_EDIT_MARKETING_PREFERENCES = "View/edit marketing preferences"

    const val CHANGE_YOUR_PASSWORD = "Change your password"
    const val REGISTER_SYMETIA_ID = "Register for a Symetia Id"
    const val ADD_NEW_SYMETIA_ID = "Add a new symetia ID"
    const val MANAGE_SAVED_SYMETIA_IDS = "Manage saved symetia ids"
    const val REMOVE_SYMETIA_ID_FROM_DEVICE = "Remove symetia id from this device"
    const val REMOVE_ALL_SYMETIA_IDS = "Remove all symetia ids"
    const val USE_APP_LOCK = "Use app lock"
    const val USE_DATA_FOR_MAPS = "Use data for maps"
    const val ENABLE_LOCATION_ACCESS = "Enable location access"
    const val MANAGE_LOCATION_ACCESS = "Manage location access"
    const val MANAGE_MAILBOX = "Manage mailbox"
    const val ADD_AUTO_PAYMENT_ACTION = "Add auto payment"
    const val PAY_NOW_WITHOUT_SAVE_TO_VAULT = "Pay now without save to vault"
    const val PAY_NOW_SAVE_TO_VAULT = "Pay now with save to vault"
    /**
     * The edit actions use hyphenated spellings, unlike the spaced phrases around them.
     */
    const val EDIT_PHONE = "Edit-phone"
    const val EDIT_HOME_PHONE = "Edit-home-phone"
    const val EDIT_HOME_ADDRESS = "Edit-home-address"
    const val EDIT_EMAIL = "Edit-email"

    const val GO_TO_MY_ACCOUNT_ACTION = "Go to My Account"
    const val SERVICES_TRACK_ORDERS_ACTION =
        "Track your orders visibleOnLoad on the services screen"
    /**
     * This const template compiles because SCREEN_NAME_PLACEHOLDER is itself a const val. The
     * value is "call to action tap on the ScreenNamePlaceholder screen", and the token stays
     * literal until a caller replaces it.
     */
    const val ADDON_CALL_TO_ACTION = "call to action tap on the $SCREEN_NAME_PLACEHOLDER screen"
    /**
     * Expands to "My Symetia Toolbar ScreenNamePlaceholder button".
     */
    const val MY_SYMETIA_TOOLBAR_ACTION = "My Symetia Toolbar $SCREEN_NAME_PLACEHOLDER button"

    /**
     * Tracks a change of the active profile, separate from the login results above.
     */
    const val ACTIVE_PROFILE_SWITCHED = "Active profile switched"
}
