/*
 * A ViewPager set up from styled attributes as a carousel whose neighbouring pages show through
 * unclipped side padding. The init block reads the attributes with carouselViewPagerStyle as
 * default style and recycles them in finally. The two public methods install page transformers on
 * a given pager that show or hide overlay and counter views inside each page by its position,
 * where 0 is the current page and negative values lie to the left.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.symetia.android.myt.R
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show

class CarouselViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CarouselViewPager,
            R.attr.carouselViewPagerStyle,
            0
        )
        try {
            clipToPadding = typedArray.getBoolean(R.styleable.CarouselViewPager_clipToPadding, false)
            // Keeps three pages on each side alive by default, so partly visible neighbours are
            // already laid out.
            offscreenPageLimit = typedArray.getInt(R.styleable.CarouselViewPager_offscreenPageLimit, 3)
            clipChildren = typedArray.getBoolean(R.styleable.CarouselViewPager_clipChildren, false)
            pageMargin = typedArray.getDimensionPixelSize(R.styleable.CarouselViewPager_pageMargin, context.resources.getDimension(R.dimen.medium).toInt())
            val padding = typedArray.getDimensionPixelSize(R.styleable.CarouselViewPager_carouselPadding, context.resources.getDimension(R.dimen.screen_padding_default).toInt())
            // Only horizontal padding is set; with clipToPadding false the neighbouring pages draw
            // into it.
            setPadding(padding, 0, padding, 0)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Works on the pager passed in, not necessarily this one, and pages must be ViewGroups or the
     * cast throws. Example: f = -0.3 shows the overlay and hides the counter, f = 0.7 shows the
     * counter, and f = 1.5 fails the first two tests but has integer part 1, so the overlay shows
     * again.
     */
    fun setPagerTransformer(it: CarouselViewPager, transparentOverlayView: Int, pageCountView: Int) {
        it.setPageTransformer(false, object : ViewPager.PageTransformer {
            override fun transformPage(page: View, f: Float) {
                if (f < 0) {
                    (page as ViewGroup).findViewById<View>(transparentOverlayView).show()
                    page.findViewById<View>(pageCountView).hide()
                } else if (f <= 1) {
                    (page as ViewGroup).findViewById<View>(transparentOverlayView).hide()
                    page.findViewById<View>(pageCountView).show()
                } else if (f.toInt() > 0) {
                    (page as ViewGroup).findViewById<View>(transparentOverlayView).show()
                    page.findViewById<View>(pageCountView).hide()
                }
            }
        })


    }

    /**
     * Only positions from 0 up to but not including 0.5 hide the overlay; e.g. 0.4 hides it while
     * 0.6 or -0.1 shows it, so the current page gets its overlay back as soon as it moves left.
     */
    fun setMobilePagerTransformer(it: CarouselViewPager, transparentOverlayView: Int) {
        it.setPageTransformer(false, object : ViewPager.PageTransformer {
            override fun transformPage(page: View, f: Float) {
                if (!(f < 0) && f < 0.5) {
                    (page as ViewGroup).findViewById<View>(transparentOverlayView).hide()
                } else {
                    ((page as ViewGroup).findViewById<View>(transparentOverlayView)).show()
                }
            }
        })


    }
}
