@file:JvmName("GetSymetiaStoresLocationsUseCaseKt")

package com.symetia.android.myt.services.usecase

/**
 * Map keys for GetSymetiaStoresLocationsUseCase; callers must use these exact, case-sensitive
 * strings.
 */
const val LATITUDE_PARAM = "Latitude"

const val LONGITUDE_PARAM = "Longitude"

const val STORETYPE_PARAM = "StoreType"
