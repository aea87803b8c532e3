/*
 * Holds animation durations in milliseconds; InformationLabelWithCtaView uses the slide-in value.
 */
@file:JvmName("InformationLabelWithCtaViewKt")

package com.symetia.android.myt.views

const val SLIDE_IN_ANIMATION_DURATION = 1000L
const val FADE_IN_ANIMATION_DURATION = 1500L
