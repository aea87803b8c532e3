/*
 * String constants for banner placements; only CAROUSEL changes image selection here.
 */
package com.symetia.android.myt.util

object BannerLocation {
	const val CAROUSEL = "CAROUSEL"
	const val TOP = "TOP"
	const val SERVICE_PANEL = "SERVICE_PANEL"
}
