/*
 * Keeps one loading state per view model as a Resource in liveData. A subclass overrides load and
 * calls super first to publish LOADING, then reports back through handleSuccess or handleFailure,
 * which publish LOADED with data or FAILED with the failure.
 */
package com.symetia.android.myt.main

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status

abstract class BaseViewModel<P,T> : ViewModel() {

    val liveData: LiveData<Resource<T>> = MutableLiveData()

    // Ignored while a load is already in progress; a null query is replaced by Unit.
    fun loadData(query: P? = null, refresh: Boolean = false) {
        liveData.value?.apply {
            if (this.status == Status.LOADING) {
                return
            }
        }

        if (query == null) {
            load(Unit as P, refresh)
        } else {
            load(query, refresh)
        }
    }

    /**
     * Overrides must call this: the LOADING state it sets is what makes loadData ignore repeat
     * calls until a result or failure replaces it.
     */
    @CallSuper
    protected open fun load(query: P, forceRefresh: Boolean = false) {
        (liveData as MutableLiveData<Resource<T>>).value = Resource(status = Status.LOADING)
    }

    fun handleSuccess(data: T?) {
        (liveData as MutableLiveData<Resource<T>>).value = Resource(
            status = Status.LOADED,
            data = data
        )
    }

    fun handleFailure(failure: Failure) {
        (liveData as MutableLiveData<Resource<T>>).value = Resource(status = Status.FAILED, failure = failure)
    }
}
