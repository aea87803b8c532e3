/*
 * A full-screen modal that walks the user through payment pages, showing one page at a time in a
 * child container. The pages come from a list picked by a flow code. NEW_CARD_FLOW and
 * SINGLE_PAYMENT_FLOW replace only the trailing dynamic pages, so the pages before them stay.
 * Navigation is driven by billsPagerData: a load item moves forward one page and may switch the
 * flow, a handleBack item toggles the back button, and a loadByPosition item pops back to an
 * earlier page. Each changeFragment pushes one back stack entry and each popFragment removes one,
 * which keeps currentItem in step with the stack.
 */
package com.symetia.android.myt.bills

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.symetia.android.myt.R
import com.symetia.android.myt.bills.paymentsettings.UpdatePaymentMethodFragment
import com.symetia.android.myt.bills.subscription.BillsPagerItem
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentConfirmationFragment
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentDetailsFragment
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentMethodFragment
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentSuccessFragment
import com.symetia.android.myt.main.ModalBaseFragment
import com.symetia.android.myt.views.util.isTablet

class SubscriptionPagePagerFragment : ModalBaseFragment() {

    /**
     * Index in fragmentList of the page currently shown.
     */
    private var currentItem = 0
    var fragmentList: ArrayList<SubscriptionDialogBaseFragment> = arrayListOf()
    /**
     * The pages appended by a dynamic flow, kept apart so the next dynamic flow can remove exactly
     * these from fragmentList before it appends its own.
     */
    private val fragmentListDynamic = arrayListOf<SubscriptionDialogBaseFragment>()
    /**
     * Flow code passed to generateFragmentList on every page change.
     */
    private var billsScreen = ONE_OFF_DIALOG_FLOW
    lateinit var billsEventViewModel: BillsEventViewModel

    override fun getLayoutResourceId(): Int = R.layout.fragment_subscription_base_pager

    override fun shouldShowFullScreenDialog() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps fragmentList and currentItem across configuration changes, so a restored view only
        // needs its back button refreshed.
        retainInstance = true
        billsEventViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(BillsEventViewModel::class.java)

        billsEventViewModel.billsPagerData.observe(this, Observer {
            it?.apply {
                if (load) {
                    // -1 keeps the current flow. Example: in ONE_OFF_DIALOG_FLOW on page 1,
                    // NEW_CARD_FLOW turns the list into details, method, update, success, and page
                    // 2 is the update page.
                    if (updateListDynamic != -1) {
                        billsScreen = updateListDynamic
                    }
                    changeFragment(currentItem + 1, bundle = bundle)
                } else if (handleBack) {
                    displayBackButton(showBackButton)
                } else {
                    // Pop back until the requested position is the current page
                    if (dismissDialog) dismissDialog() else if (loadByPosition && currentItem > positionToLoad) {
                        // Example: currentItem 3 and positionToLoad 1 pop twice (i = 2, 3), ending
                        // on page 1.
                        for (i in positionToLoad + 1..currentItem) {
                            popFragment()
                        }
                    }
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored state: only the back button needs refreshing
        if (savedInstanceState != null) {
            showBackButton()
        } else {
            // Needs arguments set through newInstance. The flow code defaults to
            // ONE_OFF_DIALOG_FLOW when the key is absent.
            billsScreen = arguments?.getInt(PARAM_BILLS_SCREEN, ONE_OFF_DIALOG_FLOW)!!
            changeFragment(0, bundle = arguments?.getBundle(PARAM_BILLS_BUNDLE))
        }
        // A tap outside first gives the page and the stack a chance to go back, and closes the
        // dialog only when nothing handled it.
        view.findViewById<RelativeLayout>(R.id.translucentArea)?.setOnClickListener { if (!onHandleBackPressed()) dismissDialog() }
        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            // The close button passes true, so the page can still intercept before the dialog is
            // dismissed.
            if (!currentFragment.handleBackPress(true)) dismissDialog()
        }
    }

    private fun dismissDialog() {
        if (childFragmentManager.backStackEntryCount > 0) {
            // Every entry shares FRAGMENT_BACKSTACK_NAME, so an inclusive pop by that name clears
            // all pages, the first one included.
            childFragmentManager.popBackStackImmediate(FRAGMENT_BACKSTACK_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        currentItem = 0
        // Phones dismiss the full-screen dialog, while tablets slide it out.
        if (!requireContext().isTablet() && shouldShowFullScreenDialog())
            dismiss()
        else
            slideOut()
    }

    companion object {
        const val PARAM_BILLS_SCREEN = "param_bills_screen"
        const val PARAM_BILLS_BUNDLE = "param_bills_bundle"
        const val FRAGMENT_BACKSTACK_NAME = "subscriptionDialogFragmentStack"
        const val UPDATE_PAYMENT_FLOW = 1
        const val ONE_OFF_DIALOG_FLOW = 2
        const val NEW_CARD_FLOW = 3
        const val SINGLE_PAYMENT_FLOW = 4

        fun newInstance(billsScreen: Int, bundle: Bundle): SubscriptionPagePagerFragment {
            val fragment = SubscriptionPagePagerFragment()
            Bundle().apply {
                putInt(PARAM_BILLS_SCREEN, billsScreen)
                putBundle(PARAM_BILLS_BUNDLE, bundle)
                fragment.arguments = this
            }
            return fragment
        }
    }

    /**
     * Assumes the container holds a SubscriptionDialogBaseFragment; the cast throws otherwise.
     */
    private val currentFragment
        get() = childFragmentManager.findFragmentById(R.id.fragmentContainer) as SubscriptionDialogBaseFragment

    /**
     * The page gets the first chance to handle back, then one page is popped. On the first page an
     * unhandled back returns false, so the caller closes the dialog.
     */
    override fun onHandleBackPressed(): Boolean {
        val handled = currentFragment.handleBackPress()
        if (!handled && currentItem > 0) {
            popFragment()
            return true
        }

        return handled
    }

    private fun popFragment() {
        // The back button is worked out with the lowered index but before the pop, so
        // currentFragment here is still the page being left.
        currentItem--
        showBackButton()
        // popBackStack only schedules the pop; executePendingTransactions makes the earlier page
        // current before this returns.
        childFragmentManager.popBackStack()
        childFragmentManager.executePendingTransactions()
    }

    private fun showBackButton() {
        // Shown only after the first page, and only when the page itself allows it.
        if (currentItem > 0 && currentFragment.showBackButton()) {
            displayBackButton(true)
        } else {
            displayBackButton(false)
        }
    }

    /**
     * Fixed flows rebuild the whole list with new page instances on every call, dynamic flows swap
     * only the tail, and any other code returns the list unchanged.
     */
    fun generateFragmentList(billsScreen: Int?): ArrayList<SubscriptionDialogBaseFragment> = when (billsScreen) {
        UPDATE_PAYMENT_FLOW -> {
            fragmentList.clear()
            fragmentList.apply {
                add(UpdatePaymentMethodFragment())
            }
        }
        ONE_OFF_DIALOG_FLOW -> {
            fragmentList.clear()
            fragmentList.apply {
                add(SubscriptionPaymentDetailsFragment())
                add(SubscriptionPaymentMethodFragment())
            }
        }
        NEW_CARD_FLOW -> {
            // Dropping the old dynamic pages first stops repeated switches from growing the list.
            fragmentList.removeAll(fragmentListDynamic)
            fragmentListDynamic.clear()
            fragmentListDynamic.apply {
                add(UpdatePaymentMethodFragment())
                add(SubscriptionPaymentSuccessFragment())
            }
            fragmentList.addAll(fragmentListDynamic)
            fragmentList
        }
        SINGLE_PAYMENT_FLOW -> {
            fragmentList.removeAll(fragmentListDynamic)
            fragmentListDynamic.clear()
            fragmentListDynamic.apply {
                add(SubscriptionPaymentConfirmationFragment())
                add(SubscriptionPaymentSuccessFragment())
            }
            fragmentList.addAll(fragmentListDynamic)
            fragmentList
        }
        else -> fragmentList
    }

    fun changeFragment(currentItem: Int, tag: String = "", allowBackNavigation: Boolean = true, bundle: Bundle? = null) {
        this.currentItem = currentItem

        val ft = childFragmentManager.beginTransaction()
        // The first page appears without the slide animation.
        if (currentItem != 0)
            ft.setCustomAnimations(R.anim.slide_anim_in, R.anim.slide_anim_out, R.anim.slide_pop_anim_in, R.anim.slide_pop_anim_out)
        childFragmentManager.findFragmentById(R.id.fragmentContainer)?.let { ft.remove(it) }

        fragmentList = generateFragmentList(billsScreen)
        // currentItem must be below the list size, or this lookup throws.
        val fragment = fragmentList[currentItem]
        fragment.arguments = bundle
        ft.replace(R.id.fragmentContainer, fragment, tag)

        if (allowBackNavigation) ft.addToBackStack(FRAGMENT_BACKSTACK_NAME)

        // Allowing state loss lets this run from LiveData callbacks. Executing at once makes the
        // new page current before showBackButton reads it.
        ft.commitAllowingStateLoss()
        childFragmentManager.executePendingTransactions()
        showBackButton()
    }

    override fun onDestroy() {
        // LiveData hands its last value to new observers, so a non-load item is set here to keep
        // the last load request from being replayed.
        billsEventViewModel.billsPagerData.value = BillsPagerItem(load = false)
        billsEventViewModel.billsPagerData.removeObservers(this)
        super.onDestroy()
    }

    override fun onBackButtonClick() {
        onHandleBackPressed()
    }

    override fun getAppTrackingPageName() = "subscription_page_pager"
}
