/*
 * Drives a swipeable onboarding flow: subclasses supply the page list through loadData and an exit
 * hook through onCloseFullScreen, and this class binds that list to a ViewPager through
 * BaseOnBoardingPagerAdapter, with a dot indicator. It registers itself as the pager's page
 * listener, so each page change shows or hides the back button and switches the next button's
 * caption to finish on the last page. The back and next buttons move the pager one page at a time,
 * and next on the last page ends the activity. The current page index is saved in the state bundle
 * and restored when the fragment is recreated.
 */
package com.symetia.android.myt.main.onboarding

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.viewpager.widget.ViewPager
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.GradientBarView
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import me.relex.circleindicator.CircleIndicator

/**
 * Bundle key under which the current pager index is saved and read back.
 */
const val CURRENT_PAGE_ON_BOARDING = "CURRENT_PAGE_ON_BOARDING"

abstract class BaseOnBoardingFragment : BaseFragment(), ViewPager.OnPageChangeListener {

    /**
     * Assigned only inside onViewCreated; onPageSelected and the next button read its lastIndex,
     * so reading it before the view is created throws.
     */
    lateinit var data: List<OnBoardingPageModel>

    abstract fun loadData(): List<OnBoardingPageModel>

    override fun getLayoutResourceId(): Int = R.layout.view_onboarding_base_pager_layout

    open fun getPagerLayoutResourceId(): Int = R.layout.fragment_base_onboarding_page

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.findViewById<GradientBarView>(R.id.topBorder)?.show()

        data = loadData()

        requireView().findViewById<ViewPager>(R.id.pager).adapter =
            BaseOnBoardingPagerAdapter(
                requireContext(),
                data,
                getPagerLayoutResourceId()
            )
        // Bound after the adapter is attached, so the indicator can see the page count.
        requireView().findViewById<CircleIndicator>(R.id.indicator)
            .setViewPager(requireView().findViewById(R.id.pager))
        requireView().findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(this)

        // Restores only on recreation; a missing key falls back to page 0.
        if (savedInstanceState != null) {
            val pageNumber: Int = savedInstanceState.getInt(CURRENT_PAGE_ON_BOARDING, 0)
            requireView().findViewById<ViewPager>(R.id.pager).setCurrentItem(pageNumber, true)
        }

        requireView().findViewById<ButtonView>(R.id.back)
            .setOnClickListener {
                requireView().findViewById<ViewPager>(R.id.pager)
                    .setCurrentItem(requireView().findViewById<ViewPager>(R.id.pager).currentItem.minus(1), true)
            }

        requireView().findViewById<ButtonView>(R.id.next)
            .setOnClickListener {
                // On the last index the press ends the flow instead of advancing: with three pages
                // lastIndex is 2, so a press on page 2 finishes the activity and fires the exit
                // hook.
                if (requireView().findViewById<ViewPager>(R.id.pager).currentItem == data.lastIndex) {
                    activity?.finish()
                    onCloseFullScreen()
                } else {
                    requireView().findViewById<ViewPager>(R.id.pager)
                        .setCurrentItem(requireView().findViewById<ViewPager>(R.id.pager).currentItem.plus(1), true)
                }
            }

        activity?.findViewById<ImageView>(R.id.close)?.apply {
            setOnClickListener {
                onCloseFullScreen()
                activity?.apply { finish() }
            }
        }
    }

    abstract fun onCloseFullScreen()

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    @CallSuper
    override fun onPageSelected(position: Int) {
        // Branch order matters for a single page: position 0 also equals lastIndex, the first
        // branch wins, so back is hidden and the caption stays next, although pressing next still
        // finishes.
        when (position) {
            0 -> {
                requireView().findViewById<ButtonView>(R.id.back).hide()
                requireView().findViewById<ButtonView>(R.id.next).title = getString(R.string.next)
            }
            data.lastIndex -> {
                requireView().findViewById<ButtonView>(R.id.back).show()
                requireView().findViewById<ButtonView>(R.id.next).title = getString(R.string.finish)
            }
            else -> {
                requireView().findViewById<ButtonView>(R.id.back).show()
                requireView().findViewById<ButtonView>(R.id.next).title = getString(R.string.next)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(
            CURRENT_PAGE_ON_BOARDING,
            requireView().findViewById<ViewPager>(R.id.pager).currentItem
        )
    }
}
