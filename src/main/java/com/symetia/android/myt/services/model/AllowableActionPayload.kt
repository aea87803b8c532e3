/*
 * Carries the account identifier and asset reference ids that make up an allowable-actions
 * request.
 */
package com.symetia.android.myt.services.model

data class AllowableActionPayload(val accountUUID: String? = "", val assetReferenceIds: Array<String> = emptyArray())
