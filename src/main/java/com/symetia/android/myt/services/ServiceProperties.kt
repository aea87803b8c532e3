package com.symetia.android.myt.services

import com.symetia.android.myt.services.api.Environment

/**
 * Exposes the Environment an implementation supplies to its users.
 */
interface ServiceProperties {
    val environment: Environment
}
