/*
 * Loads an image with Glide from a URL built from a video id, shows a button over it, and forces a
 * 16:9 height when the layout asks for wrap_content.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.symetia.android.myt.views.util.ViewUtils
import kotlin.jvm.JvmOverloads

class YoutubeThumbnailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val thumbNail: ImageView

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.youtube_thumbnail_view_layout, this, true)
        thumbNail = view.findViewById(R.id.thumbnail)
    }

    fun loadThumbNail(videoId: String){
        // The id fills the youtube_thumbnail_link string template. The button is shown only once a
        // load has been requested.
        val url = context.resources.getString(R.string.youtube_thumbnail_link, videoId)
        Glide.with(context).load(url).into(thumbNail)
        ViewUtils.show(findViewById<ImageView>(R.id.youtube_button))
        // FIT_XY stretches the image to fill the 16:9 box, whatever the image's own ratio.
        thumbNail.scaleType = ImageView.ScaleType.FIT_XY
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (this.layoutParams.height == LayoutParams.WRAP_CONTENT) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Integer division truncates, so a 1000 px width gives 562 px rather than 562.5.
            val height = width * 9 / 16
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
