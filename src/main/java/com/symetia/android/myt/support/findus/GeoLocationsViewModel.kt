/*
 * Fetches stores near a coordinate for one store type and publishes the outcome as a Resource in
 * geoLocationResponseLiveData, LOADED with the response or FAILED with the failure. It also holds
 * the device location as LiveData. Both fields are exposed as LiveData but created as
 * MutableLiveData, and the class casts them back to write.
 */
package com.symetia.android.myt.support.findus

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.symetia.android.myt.services.model.GeoLocationResponse
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.usecase.GetSymetiaStoresLocationsUseCase
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status
import javax.inject.Inject

class GeoLocationsViewModel @Inject constructor(
    symetiaStoresLocationsUseCase: GetSymetiaStoresLocationsUseCase
) : ViewModel() {

    var symetiaStoresLocationsUseCase: GetSymetiaStoresLocationsUseCase =
        symetiaStoresLocationsUseCase
    var currentLocation : LiveData<Location> = MutableLiveData()
    var geoLocationResponseLiveData: LiveData<Resource<GeoLocationResponse>> =
        MutableLiveData()

    fun getStores(latitude: String, longitude: String, storeType: String) {
        // Coordinates travel as strings under fixed query keys.
        val queryParam = HashMap<String, String>().apply {
            put("Latitude", latitude)
            put("Longitude", longitude)
            put("StoreType", storeType)
        }
        symetiaStoresLocationsUseCase.invoke(
            queryParam
        ) {
            // Exactly one of the two handlers runs per result, so each call posts one Resource.
            it.either(::handleFailure, ::handleSuccess)
        }
    }

    private fun handleSuccess(geoLocationResponse: GeoLocationResponse?) {
        (geoLocationResponseLiveData as MutableLiveData<Resource<GeoLocationResponse?>>).value =
            Resource(Status.LOADED, geoLocationResponse)
    }

    private fun handleFailure(failure: Failure) {
        (geoLocationResponseLiveData as MutableLiveData<Resource<GeoLocationResponse?>>).value =
            Resource(Status.FAILED, failure)
    }

    fun updateCurrentLocation(location: Location?) {
        (currentLocation as MutableLiveData<Location?>).value = location
    }
}
