/*
 * Lets Room store an AppAuth AuthState as a JSON string column and read it back.
 */
package com.symetia.android.myt.services.model

import androidx.room.TypeConverter
import net.openid.appauth.AuthState

class AuthStateConverter {
    @TypeConverter
    fun fromJson(value: String?): AuthState? {
        // A null column gives a null state without deserializing.
        return value?.let { AuthState.jsonDeserialize(value) }
    }

    @TypeConverter
    fun toJson(authstate: AuthState?): String? {
        return authstate?.jsonSerializeString()
    }
}
