/*
 * Emptiness checks for nullable collections that treat null as empty.
 */
package com.symetia.android.myt.services

fun <E> Collection<E>?.isNullOrEmpty(): Boolean = this == null || isEmpty()

fun <E> Collection<E>?.isNotNullAndNotEmpty(): Boolean = !this.isNullOrEmpty()
