/*
 * Reads the list of Environment entries from a raw JSON resource when it is constructed and
 * chooses the current one from a saved preference. Initializers run in declaration order, so the
 * list is parsed before hasEnvironment and currentEnvironment read it. getEnvironment looks up an
 * entry by type. For MOCK it builds a copy whose three URLs all come from the one mock URL
 * preference.
 */
package com.symetia.android.myt.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symetia.android.myt.R
import com.symetia.android.myt.services.api.Environment
import com.symetia.android.myt.services.api.Environment.Type
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton

val ENVIRONMENT_KEY = "ENVIRONMENT_KEY"
val API_URL_MOCK_KEY = "API_URL_MOCK_KEY"

@Singleton
class EnvironmentManager @Inject constructor(
    val context: Context,
    var preferences: SharedPreferences
) {

    private var environmentList: List<Environment>

    init {
        val inputStream: InputStream = context.resources.openRawResource(R.raw.environment)
        // The buffer is sized from available() and filled with a single read.
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        val jsonString = String(buffer)
        val listType = object : TypeToken<List<Environment>>() {}.type
        environmentList = Gson().fromJson<List<Environment>>(jsonString, listType)
    }

    /**
     * All three URLs read the same API_URL_MOCK_KEY, and each falls back to the entry's own URL
     * when that key is unset.
     */
    private fun getMockEnvironment(environment: Environment) = Environment(
        environment.type!!,
        preferences.getString(API_URL_MOCK_KEY, environment.apiUrl)!!,
        preferences.getString(API_URL_MOCK_KEY, environment.oauthUrl)!!,
        preferences.getString(API_URL_MOCK_KEY, environment.gcmLocalityUrl)!!
    )

    /**
     * Evaluated once during construction, so later preference changes do not update it.
     */
    val hasEnvironment = preferences.contains(ENVIRONMENT_KEY)

    var currentEnvironment: Environment

    /**
     * The environment stored under ENVIRONMENT_KEY by the environment settings screen, else the
     * list's first entry; MOCK takes its URL from API_URL_MOCK_KEY.
     */
    init {
        currentEnvironment = getEnvironment(
            if (hasEnvironment) Type.valueOf(preferences.getString(ENVIRONMENT_KEY, null)!!)
            else environmentList.first().type!!
        )
    }

    /**
     * Returns the first entry with the type, or the list's first entry if none matches; an empty
     * list makes first() throw NoSuchElementException.
     */
    fun getEnvironment(type: Type): Environment {
        environmentList.forEach {
            if (it.type == type) {
                return if (it.type == Type.MOCK) {
                    getMockEnvironment(it)
                } else it
            }
        }
        return environmentList.first()
    }
}
