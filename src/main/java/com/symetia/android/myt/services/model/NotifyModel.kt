/*
 * Top-level String constants holding key names for the notify app instance id, user link and
 * unlink status, and token registration status.
 */
package com.symetia.android.myt.services.model

const val NOTIFY_APP_INSTANCE_ID = "notifyAppInstanceId"
const val NOTIFY_LINK_USER_STATUS = "linkUserStatus"
const val NOTIFY_UNLINK_USER_STATUS = "unlinkUserStatus"
const val NOTIFY_TOKEN_REGISTRATION_STATUS = "notifyTokenRegistrationStatus"
