/*
 * Inflates one page view per OnBoardingPageModel and fills in its title, message, image and image
 * description. The page view itself is the key object the pager tracks, so adding, matching and
 * removing all act on that same view instance.
 */
package com.symetia.android.myt.main.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter
import com.symetia.android.myt.R

class BaseOnBoardingPagerAdapter(
    val context: Context,
    val onBoardingPageData: List<OnBoardingPageModel>,
    @LayoutRes val layoutId: Int
) : PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = onBoardingPageData.size

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    /**
     * Inflated unattached, so the view is added to the container only once, explicitly; position
     * indexes the list directly and must stay below getCount.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(context).inflate(layoutId, container, false)
        itemView.findViewById<TextView>(R.id.pageTitle).text = onBoardingPageData[position].title
        itemView.findViewById<TextView>(R.id.pageMessage).text = onBoardingPageData[position].message
        itemView.findViewById<ImageView>(R.id.pageImage).setImageResource(onBoardingPageData[position].mainImage)
        // A null imageDescription leaves the image without a content description.
        itemView.findViewById<ImageView>(R.id.pageImage).contentDescription = onBoardingPageData[position].imageDescription

        container.addView(itemView)
        return itemView
    }
}
