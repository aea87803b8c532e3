/*
 * Room entity and Parcelable for one CMS content entry: a text value stored in cms_content under
 * its unique name.
 */
package com.symetia.android.myt.services.repository.cms

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * The DAO queries write the table name out in full rather than using this constant, so renaming
 * the table means changing both places.
 */
const val CMS_DT_TABLE_NAME = "cms_content"

@Entity(tableName = CMS_DT_TABLE_NAME)
@Parcelize
data class CmsContent(
    @PrimaryKey
    val name: String,
    val description: String,
    val value: String
) : Parcelable
