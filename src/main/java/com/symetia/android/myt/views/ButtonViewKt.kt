/*
 * Holds the arrow animation duration in milliseconds that ButtonView.animateView applies.
 */
@file:JvmName("ButtonViewKt")

package com.symetia.android.myt.views

const val ANIMATION_DURATION: Long = 500
