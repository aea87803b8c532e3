/*
 * Holds one plan's data quota, usage, billing dates and preformatted display strings, and derives
 * from them the share of quota used, the excess or remaining amount, and how far today falls into
 * the billing cycle. Values are filled through the nested Builder. The quota getters unwrap
 * quotaAmount and usedAmount with `!!`, so both must be set before use. The cycle methods likewise
 * need nextBillDate, and getPercentageOfDaysUsed also needs lastBillDate. Per-device shared usage
 * is stored separately by setSharedDataUsed.
 */
package com.symetia.android.myt.views.vo

import com.symetia.android.myt.views.util.DateFormatingUtils
import java.math.BigDecimal
import java.util.Date
import kotlin.math.max
import kotlin.math.min

class UsageViewVO {
    var quotaAmount: Double? = null
    var quotaUnit: String? = null
        private set
    var usedAmount: Double? = null
    var usedUnit: String? = null
    var lastBillDate: Date? = null
        private set
    var nextBillDate: Date? = null
        private set
    var daysRemaining = NO_BILLING_CYCLE_DATA
    var usedDisplay: String? = null
        private set
    var remainingDisplay: String? = null
        private set
    var availableDisplay: String? = null
        private set
    var paygDisplay: String? = null
        private set
    var paygCharge: String? = null
        private set
    var currentDeviceDataUsed = 0.0
        private set
    var otherDevicesDataUsed = 0.0
        private set
    var currentDeviceDataUsedPercentage = 0.0f
        private set
    var otherDevicesDataUsedPercentage = 0.0f
        private set

    /**
     * Fraction from 0 to 1, fixed at 1 when over quota. Both amounts are scaled by 100 and
     * truncated to Int first, e.g. used 2.345 and quota 10 give 234 / 1000 = 0.234.
     */
    val percentageOfQuotaUsed: Float get() {
        return if (isUsageInExcess) {
            1f
        } else clampPercentage((usedAmount!! * 100).toInt().toFloat() / (quotaAmount!! * 100).toInt())
    }

    val excessUsageAmount: Double get() {
        return if (hasDataAllowance() && isUsageInExcess) {
            // BigDecimal.valueOf uses each double's shortest decimal form, so 10.3 minus 10.0
            // yields 0.3 rather than 0.3000000000000007.
            BigDecimal.valueOf(usedAmount!!)
                    .subtract(BigDecimal.valueOf(quotaAmount!!))
                    .toDouble()
        } else {
            0.0
        }
    }

    val usageRemaining: Double get() {
        // Zero both when over quota and when there is no allowance, so callers cannot tell those
        // cases apart from this value alone.
        return if (hasDataAllowance() && !isUsageInExcess) {
            BigDecimal.valueOf(quotaAmount!!)
                    .subtract(BigDecimal.valueOf(usedAmount!!))
                    .toDouble()
        } else {
            0.0
        }
    }

    private val billingCycleLength: Int
        /**
         * Throws if either bill date was never set through the Builder.
         */
        private get() = DateFormatingUtils.getDaysBetween(lastBillDate!!, nextBillDate!!)

    // An explicitly set day count wins; otherwise it is derived from the next bill date.
    fun getRemainingDaysInBillingCycle(today: Date): Int {
        // -1 is the "not set" sentinel, so a value of 0 from the Builder is returned as is.
        return if (daysRemaining != NO_BILLING_CYCLE_DATA) {
            daysRemaining
        } else {
            DateFormatingUtils.getDaysWithoutTimeBetween(today, nextBillDate!!)
        }
    }

    val isUsageInExcess: Boolean
        get() = if (hasDataAllowance()) {
            // Strictly greater, so usage exactly equal to the quota is not excess.
            quotaAmount!! > 0 && usedAmount!! > quotaAmount!!
        } else {
            false
        }

    fun hasDataAllowance(): Boolean {
        // A zero quota counts as no allowance, which keeps the division in percentageOfQuotaUsed
        // away from a zero quota.
        return quotaAmount != null && quotaUnit != null && quotaAmount != 0.0 && usedAmount != null
    }

    /**
     * Returns the elapsed share of the cycle, e.g. a 30-day cycle with 12 days left gives 1 - 0.4
     * = 0.6.
     */
    fun getPercentageOfDaysUsed(today: Date): Float {
        val numOfDaysInBillingCycle = billingCycleLength
        // Zero-length cycle returns 0 instead of dividing by zero.
        return if (numOfDaysInBillingCycle == 0) {
            0.0f
        } else 1.0f - clampPercentage(getRemainingDaysInBillingCycle(today).toFloat() / numOfDaysInBillingCycle)
    }

    /**
     * Tests the argument, not this instance: true once usage reaches half the quota, e.g. used 5
     * of 10 gives 50 >= 50. Requires usedAmount when quotaAmount is set.
     */
    fun isUsageisGreater(usage: UsageViewVO): Boolean {
        return if (usage.quotaAmount != null)
            (usage.usedAmount!! * 100) / usage.quotaAmount!! >= 50
        else false
    }

    private fun clampPercentage(value: Float): Float {
        return max(0.0f, min(1.0f, value))
    }

    /**
     * Amounts are divided by 1024, e.g. 2048 becomes 2.0. Percentages are stored unchanged.
     */
    fun setSharedDataUsed(thisDeviceData: Double, thisDeviceDataPercentage: Float, otherServicesData: Double, otherServicesDataPercentage: Float) {
        currentDeviceDataUsed = thisDeviceData / DATA_CONVERT_VALUE
        otherDevicesDataUsed = otherServicesData / DATA_CONVERT_VALUE
        currentDeviceDataUsedPercentage = thisDeviceDataPercentage
        otherDevicesDataUsedPercentage = otherServicesDataPercentage
    }

    /**
     * Every setter writes into one shared instance, and build returns that same object, so later
     * Builder calls still change it.
     */
    class Builder {
        private val model: UsageViewVO

        fun quotaAmount(quotaAmount: Double?, quotaUnit: String): Builder {
            model.quotaAmount = quotaAmount
            model.quotaUnit = quotaUnit
            return this
        }

        fun usedAmount(usedAmount: Double?, usedUnit: String): Builder {
            model.usedAmount = usedAmount
            model.usedUnit = usedUnit
            return this
        }

        fun lastBillDate(lastBillDate: Date): Builder {
            model.lastBillDate = lastBillDate
            return this
        }

        fun nextBillDate(nextBillDate: Date): Builder {
            model.nextBillDate = nextBillDate
            return this
        }

        fun usedDisplay(usedDisplay: String): Builder {
            model.usedDisplay = usedDisplay
            return this
        }

        fun availableDisplay(availableDisplay: String): Builder {
            model.availableDisplay = availableDisplay
            return this
        }

        fun remainingDisplay(remainingDisplay: String): Builder {
            model.remainingDisplay = remainingDisplay
            return this
        }

        fun paygDisplay(paygDisplay: String): Builder {
            model.paygDisplay = paygDisplay
            return this
        }

        fun paygCharge(paygCharge: String): Builder {
            model.paygCharge = paygCharge
            return this
        }

        fun daysRemaining(daysRemaining: Int): Builder {
            model.daysRemaining = daysRemaining
            return this
        }

        fun build(): UsageViewVO {
            return model
        }

        init {
            model = UsageViewVO()
        }
    }

    companion object {
        /**
         * Sentinel meaning no explicit daysRemaining was given.
         */
        val NO_BILLING_CYCLE_DATA = -1
        val DATA_CONVERT_VALUE = 1024.toDouble()
    }
}
