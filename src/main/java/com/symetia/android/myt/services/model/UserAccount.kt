/*
 * Room entity keyed by user name that stores AppAuth state through AuthStateConverter and derives
 * token values from it.
 */
package com.symetia.android.myt.services.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import net.openid.appauth.AuthState
import net.openid.appauth.TokenResponse

@Entity(tableName = USER_ACCOUNT_TABLE_NAME)
@TypeConverters(AuthStateConverter::class)
data class UserAccount(
    @PrimaryKey
    val userName: String,
    val authState: AuthState? = null,
    val activeState: Boolean
) {
    val tokenResponse: TokenResponse?
        get() = authState?.lastTokenResponse // Provides an easier access to token without needing to go through auth state.

    /**
     * Formats as "tokenType accessToken"; if either part is null, String.format writes the text
     * "null" in its place.
     */
    val bearerToken: String
        get() = String.format("%s %s", tokenResponse?.tokenType, tokenResponse?.accessToken)
}
