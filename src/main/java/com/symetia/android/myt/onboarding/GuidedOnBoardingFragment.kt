/*
 * Hosts the three-step guided onboarding in a ViewPager with a dot indicator, back and next
 * buttons, and a close icon on the activity. Page data comes from a view model shared at activity
 * scope and feeds the pager adapter. The fragment listens for page changes to play the selected
 * page's animation, highlight one bottom tab and adjust the buttons. The current page is saved in
 * onSaveInstanceState and restored when the view is recreated. Finishing from the last page, or
 * tapping close, sets RESULT_OK on the activity before finishing it.
 */
package com.symetia.android.myt.onboarding

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.onboarding.OnBoardingPageModel
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.GradientBarView
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import me.relex.circleindicator.CircleIndicator

class GuidedOnBoardingFragment : BaseFragment(), ViewPager.OnPageChangeListener {

    lateinit var guidedOnBoardingViewModel: GuidedOnBoardingViewModel
    lateinit var onBoardingPageData: List<OnBoardingPageModel>
    // Index of the final page; "next" there closes the onboarding
    val LAST_POSITION = 2

    override fun getLayoutResourceId(): Int {
        return R.layout.view_pager_layout
    }

    override fun getAppTrackingPageName(): String = "guided_onboarding"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run first, because onBoardingPageData is lateinit and the adapter below reads
        // it.
        initViewModel()
        activity?.findViewById<GradientBarView>(R.id.topBorder)?.show()
        requireView().findViewById<ViewPager>(R.id.pager).adapter = GuideOnBoardingPagerAdapter(requireContext(), onBoardingPageData)
        requireView().findViewById<CircleIndicator>(R.id.indicator).setViewPager(requireView().findViewById<ViewPager>(R.id.pager))
        requireView().findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(this)
        // On recreation, this returns the pager to the page stored under CURRENT_PAGE.
        savedInstanceState?.apply {
            requireView().findViewById<ViewPager>(R.id.pager).setCurrentItem(getInt(CURRENT_PAGE), true)
        }

        // Steps back one page. The button is hidden on page 0, where this step would target -1.
        requireView().findViewById<ButtonView>(R.id.back).setOnClickListener {
            requireView().findViewById<ViewPager>(R.id.pager).setCurrentItem(requireView().findViewById<ViewPager>(R.id.pager).currentItem.minus(1), true)
        }

        requireView().findViewById<ButtonView>(R.id.next).setOnClickListener {
            // On the last page (index 2), next ends the onboarding instead of advancing.
            if (requireView().findViewById<ViewPager>(R.id.pager).currentItem == LAST_POSITION) {
                onCloseFullScreen()
                activity?.finish()
            } else {
                requireView().findViewById<ViewPager>(R.id.pager).setCurrentItem(requireView().findViewById<ViewPager>(R.id.pager).currentItem.plus(1), true)
            }
        }

        activity?.findViewById<ImageView>(R.id.close)?.setOnClickListener {
            onCloseFullScreen()
            activity?.finish()
        }
    }

    fun initViewModel() {
        // The view model is scoped to the activity, so fragments of the same activity get the same
        // instance.
        guidedOnBoardingViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(GuidedOnBoardingViewModel::class.java)
        onBoardingPageData = guidedOnBoardingViewModel.getOnBoardingPageData()
    }

    /**
     * Puts all three tabs back to their unselected icons and dims their labels to 0.3 alpha, so
     * onPageSelected can then highlight exactly one.
     */
    private fun resetBottomNavSelection() {
        requireView().findViewById<ImageView>(R.id.paymentsImage).setImageResource(R.drawable.ic_tab_payments)
        requireView().findViewById<ImageView>(R.id.offersImage).setImageResource(R.drawable.ic_tab_offers)
        requireView().findViewById<ImageView>(R.id.getHelpImage).setImageResource(R.drawable.ic_tab_support)
        requireView().findViewById<TextView>(R.id.payments).alpha = ONBOARDING_TEXT_OPACITY
        requireView().findViewById<TextView>(R.id.offers).alpha = ONBOARDING_TEXT_OPACITY
        requireView().findViewById<TextView>(R.id.getHelp).alpha = ONBOARDING_TEXT_OPACITY
    }

    /**
     * Only page selection matters here, so the scroll callbacks are left empty.
     */
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        resetBottomNavSelection()
        // The view exists only if the adapter has instantiated this position; otherwise
        // playAnimation receives null and does nothing.
        val view = (requireView().findViewById<ViewPager>(R.id.pager).adapter as GuideOnBoardingPagerAdapter).views.get(position)
        (requireView().findViewById<ViewPager>(R.id.pager).adapter as GuideOnBoardingPagerAdapter).playAnimation(view)

        // Page 0 highlights payments, 1 highlights support and 2 highlights offers, matching the
        // animation order in the view model. Pages 1 and 2 also set the next button's label to
        // next or finish.
        when (position) {
            0 -> {
                requireView().findViewById<ButtonView>(R.id.back).hide()
                requireView().findViewById<ImageView>(R.id.paymentsImage).setImageResource(R.drawable.ic_tab_payments_selected)
                requireView().findViewById<TextView>(R.id.payments).alpha = ONBOARDING_TEXT_NO_OPACITY
            }
            1 -> {
                requireView().findViewById<ButtonView>(R.id.back).show()
                requireView().findViewById<ButtonView>(R.id.next).title = getString(R.string.next)
                requireView().findViewById<ImageView>(R.id.getHelpImage).setImageResource(R.drawable.ic_tab_support_selected)
                requireView().findViewById<TextView>(R.id.getHelp).alpha = ONBOARDING_TEXT_NO_OPACITY
            }
            2 -> {
                requireView().findViewById<ButtonView>(R.id.back).show()
                requireView().findViewById<ButtonView>(R.id.next).title = getString(R.string.finish)
                requireView().findViewById<ImageView>(R.id.offersImage).setImageResource(R.drawable.ic_tab_offers_selected)
                requireView().findViewById<TextView>(R.id.offers).alpha = ONBOARDING_TEXT_NO_OPACITY
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CURRENT_PAGE, requireView().findViewById<ViewPager>(R.id.pager).currentItem)
    }

    /**
     * Sets the activity result before finish is called, so the caller of the activity receives
     * RESULT_OK.
     */
    fun onCloseFullScreen() {
        activity?.setResult(Activity.RESULT_OK)
    }
}
