/*
 * One instance, shared by everything it is injected into, holds the event stream.
 */
package com.symetia.android.myt.services.model

import com.symetia.android.myt.services.util.SingleLiveEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SimpleLiveDataEventBus @Inject constructor() {

    /**
     * The star projection lets Event values of any payload type be posted here.
     */
    val eventLiveData = SingleLiveEvent<Event<*>>()

}
