/*
 * Runs locality lookups through the injected use case and publishes each result as a LOADED or
 * FAILED Resource on localityResponseLiveData. Each request first records its query as the current
 * search code. A result is published only if its query still matches the current code, so a late
 * reply to an older search cannot overwrite a newer one. The fetching flag is separate state that
 * callers must set and clear themselves.
 */
package com.symetia.android.myt.support.findus

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.symetia.android.myt.services.model.LocalityRequest
import com.symetia.android.myt.services.model.LocalityResponse
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.usecase.GetSymetiaLocalityUseCase
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status
import javax.inject.Inject

class LocalityViewModel @Inject constructor(
    var symetiaStoresLocationsUseCase: GetSymetiaLocalityUseCase
) : ViewModel() {

    /**
     * Exposed as read-only LiveData but created as MutableLiveData, which the handlers below rely
     * on when they cast it to post values.
     */
    var localityResponseLiveData: LiveData<Resource<LocalityResponse?>> =
        MutableLiveData<Resource<LocalityResponse?>>()

    /**
     * Holds the latest query and is compared against each reply's query; it is cast back to
     * MutableLiveData in updateSearchCode.
     */
    val searchCode: LiveData<String> = MutableLiveData<String>()
    private var fetchingLocality = false

    fun getSymetiaLocality(param: LocalityRequest) {
        // Must run before the use case is invoked, so that this query is already current when its
        // reply is checked.
        updateSearchCode(param.query)
        // The first either branch handles a Failure and the second a response; both keep
        // param.query to compare later.
        symetiaStoresLocationsUseCase.invoke(param) {
            it.either(
                { handleFailure(it, param.query) },
                { handleSuccess(it, param.query) }
            )
        }
    }

    val isFetchingLocality: Boolean
        get() = fetchingLocality

    /**
     * getSymetiaLocality never sets this flag; callers set and clear it. Calling with no argument
     * sets it to true.
     */
    fun setFetchingLocality(fetchingData: Boolean = true) {
        this.fetchingLocality = fetchingData
    }

    fun updateSearchCode(code: String?) {
        (searchCode as MutableLiveData<String>).value = code
    }

    fun currentSearchCode(): String? {
        return searchCode.value
    }

    @VisibleForTesting
    internal fun handleSuccess(
        localityResponse: LocalityResponse?,
        requestSearchCode: String?
    ) {
        // For example, a search for "2000" followed by one for "3000" makes "3000" current, so a
        // reply for "2000" arriving afterwards is dropped.
        if (currentSearchCode() == requestSearchCode) {
            (localityResponseLiveData as MutableLiveData<Resource<LocalityResponse?>>)
                .value = Resource(Status.LOADED, localityResponse)
        }
    }

    @VisibleForTesting
    internal fun handleFailure(failure: Failure, requestSearchCode: String?) {
        // Failures pass the same staleness check, so an old search's error never replaces a newer
        // result.
        if (currentSearchCode() == requestSearchCode) {
            (localityResponseLiveData as MutableLiveData<Resource<LocalityResponse?>>)
                .value = Resource(Status.FAILED, failure)
        }
    }
}
