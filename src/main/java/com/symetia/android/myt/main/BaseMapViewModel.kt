/*
 * Keeps one LiveData of Resource per string key, so one ViewModel can track several loads of the
 * same result type independently.
 */
package com.symetia.android.myt.main

import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status

import kotlin.Unit

/**
 * This class is ViewModel base class for multiple usage.
 */
abstract class BaseMapViewModel<P, T> : ViewModel() {
        val liveDataUsageHashMap = HashMap<String, MutableLiveData<Resource<T>>>()

        fun loadData(key: String, params: P? = null, forceRefresh: Boolean = false) {
            // A key whose last state is LOADING is skipped, so repeated calls do not start
            // duplicate loads.
            if (liveDataUsageHashMap.containsKey(key) && liveDataUsageHashMap[key]!!.value?.status == Status.LOADING) return
            if (!liveDataUsageHashMap.containsKey(key)) liveDataUsageHashMap[key] =
                MutableLiveData()
            // A null params is replaced by Unit cast to P, so load always gets a non-null value.
            if (params == null) load(key, Unit as P, forceRefresh)
            else this.load(key, params, forceRefresh)
        }

        @CallSuper
        protected open fun load(key: String, params: P, forceRefresh: Boolean = true) {
            liveDataUsageHashMap[key]!!.value = Resource(Status.LOADING)
        }

        fun publishSuccess(key: String, data: T?) {
            // The safe call ignores keys that have no entry.
            liveDataUsageHashMap[key]?.value = Resource(Status.LOADED, data)
        }

        fun publishFailure(key: String, failure: Failure) {
            liveDataUsageHashMap[key]?.value = Resource(Status.FAILED, failure = failure)
        }

        override fun onCleared() {
            super.onCleared()
            liveDataUsageHashMap.clear()
        }
    }
