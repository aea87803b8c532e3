package com.symetia.android.myt.about

/**
 * String constants naming the two carousel item kinds, image and video.
 */
object CarouselViewType{
    const val VIEW_TYPE_IMAGE = "Image"
    const val VIEW_TYPE_VIDEO = "Video"
}
