package com.symetia.android.myt.views.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmOverloads

object DateFormatingUtils {
    val DATE_DISPLAY_FORMAT = "dd MMM yyyy"
    val DATE_DISPLAY_FORMAT_ABBREV_YEAR = "dd MMM yy"
    val DATE_DISPLAY_FORMAT_WITH_TIME = "dd MMM yyyy hh:mma"
    val DATE_DISPLAY_FORMAT_WITH_DAY = "EEE dd MMM"
    val DATE_DISPLAY_FORMAT_ABBREV_WITH_SLASH = "dd/MM/yy"
    val DATE_DISPLAY_FORMAT_WITH_HYPHEN = "dd-MM-yyyy"
    /**
     * This is a fixed offset, so it never shifts for daylight saving.
     */
    val AEST = "GMT+10"

    val australianTimeZone: TimeZone
        get() = TimeZone.getTimeZone(AEST)

    @JvmOverloads
    fun format(dateToFormat: Date?, format: String? = DATE_DISPLAY_FORMAT): String? {
        if (dateToFormat != null && format != null) {
            // A new formatter is made per call, so no instance is shared. With no zone set, it
            // uses the device default.
            val dateFormat = SimpleDateFormat(format, Locale.ENGLISH)
            return dateFormat.format(dateToFormat)
        }
        return null
    }

    fun formatInAEST(dateToFormat: Date, format: String): String? {
        return format(dateToFormat, format, TimeZone.getTimeZone(AEST))
    }

    fun formatDateWithTimeZone(expiryDate: Date): String? {
        return format(expiryDate, DateFormatingUtils.DATE_DISPLAY_FORMAT, TimeZone.getTimeZone("Australia/Brisbane"))
    }

    fun format(dateToFormat: Date?, pattern: String?, timeZone: TimeZone?): String? {
        if (dateToFormat != null && pattern != null && timeZone != null) {
            val dateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
            dateFormat.timeZone = timeZone
            return dateFormat.format(dateToFormat)
        }
        return null
    }

    fun parse(input: String?, format: String?): Date? {
        if (input != null && format != null) {
            try {
                val dateFormat = SimpleDateFormat(format, Locale.ENGLISH)
                // SimpleDateFormat is lenient by default, so out-of-range fields roll over.
                // Unparseable input returns null instead of throwing.
                return dateFormat.parse(input)
            } catch (e: ParseException) {
                return null
            }

        }
        return null
    }

    /**
     * Get the number of days between particular dates.
     * *WARNING* This method is not suitable when you adding time to the date as the result may not be as you expect.
     * @param startDate Start date
     * @param endDate End date
     * @return rounded down number of days between dates
     */
    fun getDaysBetween(startDate: Date, endDate: Date): Int {
        val diff = endDate.time - startDate.time
        // Zero or reversed ranges give 0. Partial days are truncated, e.g. 47 hours gives 1.
        if (diff <= 0) return 0
        return (diff / TimeUnit.DAYS.toMillis(1)).toInt()
    }

    /**
     * Get the number of days between particular dates
     *
     * @param startDate Start date
     * @param endDate End date
     * @return date difference
     */
    fun getDaysWithoutTimeBetween(startDate: Date, endDate: Date): Int {
        val startDateClone = Calendar.getInstance().apply {
            time = startDate
        }
        // The DST offset is read after removeTime, so it is the one in force at midnight.
        removeTime(startDateClone)
        val currentStartDstOffset = startDateClone.get(Calendar.DST_OFFSET)
        val endDateClone = Calendar.getInstance().apply {
            time = endDate
        }
        removeTime(endDateClone)
        val currentEndDstOffset = endDateClone.get(Calendar.DST_OFFSET)
        val daylightOffsetDifference = currentEndDstOffset - currentStartDstOffset
        // When end is in daylight time and start is not, midnights n days apart are one hour
        // short. For example, 3 days minus 3600000 ms would floor to 2, so the positive offset
        // difference is added back. A negative difference only adds an hour, which does not change
        // the floor.
        val diff = endDateClone.timeInMillis - startDateClone.timeInMillis + if (daylightOffsetDifference > ZERO_DST_OFFSET) daylightOffsetDifference else ZERO_DST_OFFSET
        return (diff / TimeUnit.DAYS.toMillis(1)).toInt()
    }

    private fun removeTime(startDateClone: Calendar) {
        // HOUR is the 12-hour field, so AM_PM must be cleared as well to reach midnight.
        startDateClone.set(Calendar.AM_PM, 0)
        startDateClone.set(Calendar.HOUR, 0)
        startDateClone.set(Calendar.MINUTE, 0)
        startDateClone.set(Calendar.SECOND, 0)
        startDateClone.set(Calendar.MILLISECOND, 0)
    }

    val ZERO_DST_OFFSET = 0

    fun getLastDateOfMonth(cal: Calendar): Date {
        // Mutates the calendar passed in.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
        return cal.time
    }

    fun getFirstDateOfMonth(cal: Calendar): Date {
        cal.set(Calendar.DAY_OF_MONTH, 1)
        return cal.time
    }

    fun setCalenderInstance(date: String): Calendar {
        // Expects dd-MM-yyyy input.
        val setDate = DateFormatingUtils.parse(date, DateFormatingUtils.DATE_DISPLAY_FORMAT_WITH_HYPHEN)
        // Get Calendar object and set it to the parsed date
        val cal = Calendar.getInstance()
        cal.time = setDate
        return cal
    }

    /**
     * Get the number of months between particular dates, counting the month that has started.
     * Eg, 1st Oct to 30th Oct gives 1 month and 1st Oct to 1st Nov gives 2 months
     *
     * @param startDate1 Start date
     * @param endDate1   End date
     * @return number of months between dates
     */
    fun getMonthsBetweenDates(startDate1: Date, endDate1: Date): Int {
        // Argument order does not matter; the earlier date is always treated as start.
        val start = if (startDate1.time > endDate1.time) endDate1 else startDate1
        val end = if (startDate1.time > endDate1.time) startDate1 else endDate1
        val startCalendar = Calendar.getInstance().apply {
            time = start
        }
        val endCalendar = Calendar.getInstance().apply {
            time = end
        }
        val intMonth = (endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)) * 12 + endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH)
        // 15 Oct to 14 Nov gives 1 + 0 = 1, and 15 Oct to 15 Nov gives 1 + 1 = 2.
        val extraMonth = if (endCalendar.get(Calendar.DAY_OF_MONTH) >= startCalendar.get(Calendar.DAY_OF_MONTH)) 1 else 0
        return intMonth + extraMonth
    }
}
