package com.symetia.android.myt.services.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * This LiveData only calls the observer if there's an explicit call to setValue() or call().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val mPending: AtomicBoolean = AtomicBoolean(false)
    private val TAG = "SingleLiveEvent"

    @MainThread
    public override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()

        // Observe the internal MutableLiveData
        super.observe(owner, Observer {
            // Only the first wrapper to see the flag consumes it, so just one observer is
            // notified, and a re-subscribing observer does not get the stale value again.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // Set before super.setValue so the wrappers see it during dispatch.
        mPending.set(true)
        super.setValue(value)
    }

    /**
     * Emits a null value to notify the observer.
     */
    @MainThread
    fun call() {
        value = null
    }
}
