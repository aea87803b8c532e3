/*
 * Supplies ServiceProperties with the environment held by the injected EnvironmentManager.
 */
package com.symetia.android.myt.util

import com.symetia.android.myt.services.ServiceProperties
import com.symetia.android.myt.services.api.Environment
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PropertyUtil @Inject constructor(private var environmentManager: EnvironmentManager) :
    ServiceProperties {
    /**
     * Read on every access, so a change of current environment shows at once.
     */
    override val environment: Environment get() = environmentManager.currentEnvironment
}
