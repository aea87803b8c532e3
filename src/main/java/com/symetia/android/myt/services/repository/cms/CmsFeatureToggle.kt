/*
 * Room entity and Parcelable for one CMS feature toggle: an on/off flag keyed by its unique name
 * in cms_featureToggle, with an optional description.
 */
package com.symetia.android.myt.services.repository.cms

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * CmsFeatureToggleDao writes this table name out in its queries, so a rename must change both.
 */
const val CMS_FT_TABLE_NAME = "cms_featureToggle"

@Entity(tableName = CMS_FT_TABLE_NAME)
@Parcelize
data class CmsFeatureToggle(
    @PrimaryKey
    val name: String,
    val description: String?,
    val value: Boolean
): Parcelable
