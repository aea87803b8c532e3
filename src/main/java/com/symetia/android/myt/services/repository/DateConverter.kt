/*
 * Room type converters between Date and epoch-millisecond Long, passing null through unchanged in
 * both directions.
 */
package com.symetia.android.myt.services.repository

import androidx.room.TypeConverter

import java.util.Date

class DateConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return if (value == null) null else Date(value)
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return if (date == null) null else date.time
    }
}
