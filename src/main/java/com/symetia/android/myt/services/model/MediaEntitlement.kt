/*
 * Plain data class for a media entitlement that, unlike the other models here, is not Parcelable;
 * voucher is its only nullable field.
 */
package com.symetia.android.myt.services.model

data class MediaEntitlement(val id: String,
                            val name: String,
                            val displayName: String,
                            val type: String,
                            val status: String,
                            val contract: MediaEntitlementContract,
                            val category: String,
                            val voucher: String?,
                            val url: String)
