/*
 * Lists the possible actions, with NO_ACTIONS_ALLOWED for when none apply.
 */
package com.symetia.android.myt.services.model

enum class AvailableActions {
    DISCONNECT_CONNECTION,
    MODIFY_UPGRADE_DOWNGRADE,
    ADD_CONNECTION,
    NO_ACTIONS_ALLOWED,
}
