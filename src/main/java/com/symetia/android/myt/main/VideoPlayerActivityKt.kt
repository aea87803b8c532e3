/*
 * This is the intent extra key used to pass the video URL to VideoPlayerActivity.
 */
package com.symetia.android.myt.main

const val ARG_VIDEO_URL = "youtubeUrl"
