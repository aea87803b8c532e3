/*
 * Lets screens ask the host activity to show or hide the bottom navigation bar by posting an Event
 * that observers receive through the read-only eventsLiveData.
 */
package com.symetia.android.myt.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.symetia.android.myt.services.util.SingleLiveEvent
import javax.inject.Inject

class EventsViewModel @Inject constructor() : ViewModel() {

    private val _eventsLiveData = SingleLiveEvent<Event>()
    val eventsLiveData: LiveData<Event>
        get() = _eventsLiveData

    fun showNavBar() {
        _eventsLiveData.value = Event.EVENT_SHOW_NAV_BAR
    }

    fun hideNavBar() {
        _eventsLiveData.value = Event.EVENT_HIDE_NAV_BAR
    }

    enum class Event {
        EVENT_SHOW_NAV_BAR,
        EVENT_HIDE_NAV_BAR
    }
}
