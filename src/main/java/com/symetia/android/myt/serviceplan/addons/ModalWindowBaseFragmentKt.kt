/*
 * Holds the millisecond delay before the modal icon animates.
 */
@file:JvmName("ModalWindowBaseFragmentKt")

package com.symetia.android.myt.serviceplan.addons

const val ANIMATION_DELAY = 700L
