/*
 * Reply to token registration, carrying just the returned app instance identifier.
 */
package com.symetia.android.myt.services.model

data class RegisterTokenResponse(
        val appInstanceId: String
)
