/*
 * String constants naming the image variant chosen for a banner download.
 */
package com.symetia.android.myt.util

object BannerImageType {
	const val PORTRAIT = "PORTRAIT"
	const val PHONE = "PHONE"
	const val LANDSCAPE = "LANDSCAPE"
}
