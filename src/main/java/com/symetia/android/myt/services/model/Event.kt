/*
 * Pairs a payload of any type with its event type; covariant, so Event<Sub> is usable as
 * Event<Super>.
 */
package com.symetia.android.myt.services.model

data class Event<out T>(val eventType: EventType, val data: T)
