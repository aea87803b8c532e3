package com.symetia.android.myt.services.util

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Formats dates for display in the device's time zone, with English month and day names.
 */
object DateUtil {

    fun getFormattedDate(date: Date, format: DateFormat): String =
        SimpleDateFormat(format.it, Locale.ENGLISH).format(date)

    /**
     * A due or end date as shown on bills and orders, e.g. "05 Mar 2020".
     */
    fun getContractEndDate(date: Date): String = getFormattedDate(date, DateFormat.BILL_ISSUED_DATE_FORMAT)

    /**
     * A slot as its day in [format] and its start–end time, e.g. "Mon 09 Mar 2020, 9:00 AM - 12:00 PM".
     */
    fun getSlotFormattedDate(format: DateFormat = DateFormat.APPOINTMENT_DATE_FORMAT, startDate: Date, endDate: Date): String =
        "${getFormattedDate(startDate, format)}, ${getFormattedDate(startDate, DateFormat.SLOT_TIME_FORMAT)} - " +
                getFormattedDate(endDate, DateFormat.SLOT_TIME_FORMAT)

    /**
     * The same instant as a Date of the device's calendar, for calendar entries.
     */
    fun getLocalDate(date: Date): Date = Calendar.getInstance().apply { time = date }.time

    fun isToday(date: Date): Boolean = DateUtils.isToday(date.time)

    /**
     * Moves the calendar [months] months forward, or back when [forward] is false.
     */
    fun changeCalenderMonth(calendar: Calendar, months: Int, forward: Boolean) {
        calendar.add(Calendar.MONTH, if (forward) months else -months)
    }
}
