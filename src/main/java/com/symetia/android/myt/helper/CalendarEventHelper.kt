/*
 * Puts milestone appointments into the device calendar and removes them again. Only appointments
 * of type "FIELD" are handled. There are two ways to add one. The first writes the event straight
 * through the ContentResolver with an AsyncQueryHandler and reports the new event id later through
 * a SingleLiveEvent. The second returns an ACTION_INSERT Intent that a calendar app can complete.
 * Deletion goes through the same handler by event id and only logs how many rows were removed.
 */
package com.symetia.android.myt.helper

import android.content.AsyncQueryHandler
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import com.symetia.android.myt.services.model.Milestone
import com.symetia.android.myt.services.util.DateUtil
import com.symetia.android.myt.services.util.SingleLiveEvent
import com.symetia.android.myt.util.Logger
import java.util.TimeZone

object CalendarEventHelper {

    private const val EVENT_INTENT_TYPE = "vnd.android.cursor.item/event"
    /**
     * Request tokens passed to AsyncQueryHandler. Neither callback reads them.
     */
    private const val EVENT_INSERT = 1
    private const val EVENT_DELETE = 2
    private const val SYMETIA_CALENDAR_ID = 3

    /**
     * Only milestones with a "FIELD" appointment are inserted, and only when the device has a
     * writable calendar. Otherwise nothing is written and
     * liveData is never set. The insert runs asynchronously, and the new event id arrives later
     * through liveData.
     */
    fun addAppointmentToCalendar(contentResolver: ContentResolver, milestone: Milestone, liveData: SingleLiveEvent<Long>) {
        milestone.appointment?.let { appointment ->
            if (appointment.type == "FIELD") {
                // With no calendar the app can write to, the method returns quietly and nothing is
                // inserted.
                val calendarId = findWritableCalendarId(contentResolver) ?: return
                val values = ContentValues().apply {
                    put(CalendarContract.Events.CALENDAR_ID, calendarId)
                    put(CalendarContract.Events.TITLE, milestone.name)
                    put(CalendarContract.Events.DESCRIPTION, appointment.description)
                    put(CalendarContract.Events.EVENT_LOCATION, appointment.address)
                    // Start and end times are epoch milliseconds from DateUtil.getLocalDate, with
                    // the device's default time zone stored as the event zone.
                    put(CalendarContract.Events.DTSTART, DateUtil.getLocalDate(appointment.startDate).time)
                    put(CalendarContract.Events.DTEND, DateUtil.getLocalDate(appointment.endDate).time)
                    put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                    put(CalendarContract.Events.ALL_DAY, 0)
                }
                // A new handler is made for each insert. Its onInsertComplete pushes the id of the
                // created event into liveData.
                val calendarHandler = CalendarHandler(contentResolver, liveData)
                calendarHandler.startInsert(
                    EVENT_INSERT,
                    null,
                    CalendarContract.Events.CONTENT_URI,
                    values
                )
            }
        }
    }

    /**
     * Returns the id of the first calendar whose access level is contributor or higher, or null if
     * there is none or the query returns no cursor. Sorting by IS_PRIMARY descending puts the
     * primary calendar first. The use block closes the cursor on both the return and the
     * fall-through paths.
     */
    private fun findWritableCalendarId(contentResolver: ContentResolver): Long? {
        contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
            arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()),
            "${CalendarContract.Calendars.IS_PRIMARY} DESC"
        )?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getLong(0)
        }
        return null
    }

    /**
     * Returns null for a missing or non-FIELD appointment. Otherwise returns an insert Intent
     * whose extras carry a fixed calendar id, the title, the location, the begin and end times in
     * epoch milliseconds, and the description.
     */
    fun addAppointmentToCalendar(milestone: Milestone): Intent? {
        return if (milestone.appointment != null && milestone.appointment!!.type == "FIELD") {
            Intent(Intent.ACTION_INSERT).apply {
                type = EVENT_INTENT_TYPE
                putExtra(CalendarContract.Events.CALENDAR_ID, SYMETIA_CALENDAR_ID)
                putExtra(CalendarContract.Events.TITLE, milestone.name)
                putExtra(CalendarContract.Events.EVENT_LOCATION, milestone.appointment!!.address)
                putExtra(
                    CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                    DateUtil.getLocalDate(milestone.appointment!!.startDate).time
                )
                putExtra(
                    CalendarContract.EXTRA_EVENT_END_TIME,
                    DateUtil.getLocalDate(milestone.appointment!!.endDate).time
                )
                putExtra(CalendarContract.Events.DESCRIPTION, milestone.appointment!!.description)
            }
        } else null
    }

    /**
     * The event URI is CONTENT_URI with the id appended. The handler gets no liveData because
     * onDeleteComplete only logs.
     */
    fun deleteAppointmentFromCalendar(contentResolver: ContentResolver, eventID: Long) {
        val deleteUri =
            ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID)
        val calendarHandler = CalendarHandler(contentResolver, null)
        calendarHandler.startDelete(EVENT_DELETE, null, deleteUri, null, null)
    }

    /**
     * Callbacks run after the async operation completes. liveData is non-null only for handlers
     * made by the insert path, and only those handlers ever receive onInsertComplete.
     */
    class CalendarHandler(contentResolver: ContentResolver, var liveData: SingleLiveEvent<Long>?) : AsyncQueryHandler(contentResolver) {
        override fun onInsertComplete(token: Int, cookie: Any?, uri: Uri?) {
            super.onInsertComplete(token, cookie, uri)
            Logger.debug("Event added $uri")
            // The id is the last segment of the returned URI, so ".../events/42" gives 42. A null
            // URI sets null.
            liveData!!.value = uri?.lastPathSegment?.toLong()
        }

        override fun onDeleteComplete(token: Int, cookie: Any?, result: Int) {
            super.onDeleteComplete(token, cookie, result)
            Logger.debug("$result rows deleted")
        }
    }

}
