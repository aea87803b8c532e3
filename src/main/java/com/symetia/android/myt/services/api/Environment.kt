/*
 * Holds the hosts for one backend environment and classifies it. An environment with no type
 * counts as production, as do PVT and STAGING.
 */
package com.symetia.android.myt.services.api

data class Environment(
    val type: Type? = null,
    val apiUrl: String,
    val oauthUrl: String,
    val gcmLocalityUrl: String
) {
    enum class Type {
        LOOPBACK,
        AWSMOCK,
        MOCK,
        UATFN1,
        UATFN3,
        STAGING,
        PVT
    }

    val isLoopBackEnv: Boolean
        get() = type == Type.LOOPBACK

    /**
     * For example, with type left null isProd is true, and with type MOCK it is false.
     */
    val isProd: Boolean
        get() = type == null || type == Type.PVT || type == Type.STAGING
}
