/*
 * Builds a usage view object for one service inside a shared usage pool, splitting the pool into
 * this service's part and everyone else's.
 */
package com.symetia.android.myt.usage

import com.symetia.android.myt.services.model.Usage
import com.symetia.android.myt.views.vo.UsageViewVO
import java.util.NoSuchElementException

object SharedUsageUtils {
    fun getSharedUsageViewVO(serviceId: String, usage: Usage): UsageViewVO {
        // The first service whose id matches wins, and the method returns right away.
        usage.services.forEach { service ->
            if (service.serviceId == serviceId) {
                // The other services' share is the pool total minus this service's use; for
                // example, 10 used in total with 4 by this service leaves 6.
                val freeSharedDataTotal = usage.used - service.used
                val used = service.used
                // Both percentages are taken against the pool's available amount, not against what
                // has been used.
                val usedPercentage = ((used / usage.available) * 100)
                val freeSharedDataPercentage = ((freeSharedDataTotal / usage.available) * 100)

                val viewVo = UsageUtils.getUsageViewVO(usage)
                viewVo.setSharedDataUsed(
                    thisDeviceData = used,
                    thisDeviceDataPercentage = usedPercentage.toFloat(),
                    otherServicesData = freeSharedDataTotal,
                    otherServicesDataPercentage = freeSharedDataPercentage.toFloat()
                )
                return viewVo
            }
        }

        // Reached only when no service carries the given id, so callers get an exception rather
        // than null.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
