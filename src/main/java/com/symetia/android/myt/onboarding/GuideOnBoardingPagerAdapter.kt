/*
 * Builds the onboarding pager's pages, one inflated layout per page model, filling in its title,
 * message and Lottie animation. Each page view is its own key object, so isViewFromObject compares
 * the view with that key directly. instantiateItem records each view in views by position. The
 * fragment later reads the view from there and passes it to playAnimation when that page is
 * selected.
 */
package com.symetia.android.myt.onboarding

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.symetia.android.myt.R
import com.symetia.android.myt.main.onboarding.OnBoardingPageModel
import com.symetia.android.myt.views.ClickableTextView

class GuideOnBoardingPagerAdapter(val context: Context, val onBoardingPageData: List<OnBoardingPageModel>) : PagerAdapter() {

    // Inflated page views by position, used to start their animations when selected
    val views: SparseArray<View> = SparseArray()

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return onBoardingPageData.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The layout is inflated without attaching so that the view can be added explicitly below
        // and returned as the page key.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_guided_onboarding_page, container, false).apply {
            findViewById<TextView>(R.id.pageTitle).text = onBoardingPageData[position].title
            findViewById<ClickableTextView>(R.id.pageMessage).text = onBoardingPageData[position].message
            findViewById<LottieAnimationView>(R.id.pageAnimation).setAnimation(onBoardingPageData[position].mainImage)
        }
        container.addView(view)
        views.put(position, view)
        return view
    }

    /**
     * A null view, for example for a position that has not been instantiated yet, makes this a
     * no-op.
     */
    fun playAnimation(view: View?) {
        view?.findViewById<LottieAnimationView>(R.id.pageAnimation)?.playAnimation()
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }
}
