/*
 * Smooth-scroll time per inch, divided by screen dpi to give a per-pixel speed.
 */
package com.symetia.android.myt.offers

internal const val SCROLL_SPEED_MILLISECONDS: Float = 200f
