/*
 * Defines the Room row for a cached service response: a serialized value stored under a key, owned
 * by a user.
 */
package com.symetia.android.myt.services.repository

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.symetia.android.myt.services.model.UserAccount

/**
 * The key alone is the primary key, so one key cannot hold rows for two users at once. The indices
 * serve lookups by user and key and updates by user and type. Deleting the owning UserAccount
 * deletes its rows.
 */
@Entity(
    tableName = SERVICE_CACHE_TABLE_NAME,
    indices = [
        Index(value = ["userId", "key"]),
        Index(value = ["key"]),
        Index(value = ["userId", "type"])
    ],
    foreignKeys = [
        ForeignKey(
            entity = UserAccount::class,
            parentColumns = ["userName"],
            childColumns = ["userId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
@TypeConverters(DateConverter::class)
data class ServiceCache(
    @PrimaryKey
    val key: String,
    val value: String,
    val userId: String?,
    val type: String = "",
    val forceRefresh: Boolean = false
)
