/*
 * Carries whether a password change succeeded. It is read either from a result URI's query or from
 * an Intent extra holding the object as JSON, which toIntent writes and fromIntent reads back.
 */
package com.symetia.android.myt.profile

import android.content.Intent
import android.net.Uri

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

data class ChangePasswordResponse(val isSuccess: Boolean) {
    companion object {
        const val EXTRA_RESPONSE = "change_password_response"

        private const val KEY_SUCCESS = "success"

        fun getFromUri(responseUri: Uri): ChangePasswordResponse {
            // Success needs the success parameter to be exactly "true", so ?success=true gives
            // true, while a missing parameter, "TRUE" or "1" all give false.
            val isSuccess =
                responseUri.queryParameterNames.contains(KEY_SUCCESS) && responseUri.getQueryParameter(
                    KEY_SUCCESS
                ) == "true"

            return ChangePasswordResponse(isSuccess = isSuccess)
        }

        fun fromIntent(data: Intent): ChangePasswordResponse? {
            // A missing extra yields null rather than a failed response, so callers can tell no
            // result apart from an unsuccessful one.
            if (!data.hasExtra(EXTRA_RESPONSE)) {
                return null
            }

            val jsonString = data.getStringExtra(EXTRA_RESPONSE)!!

            return fromJSONString(jsonString)
        }

        private fun fromJSONString(json: String): ChangePasswordResponse {
            return GsonInstrumentation.fromJson(Gson(), json, ChangePasswordResponse::class.java)
        }
    }

    private fun getJSONString(): String {
        return GsonInstrumentation.toJson(Gson(), this)
    }

    fun toIntent(): Intent {
        val result = Intent()
        result.putExtra(EXTRA_RESPONSE, this.getJSONString())
        return result
    }
}
