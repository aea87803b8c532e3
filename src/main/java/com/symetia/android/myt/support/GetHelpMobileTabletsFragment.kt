/*
 * Runs a modal help sheet that moves between four screens (the mobiles and tablets main page,
 * troubleshoot, my device and my connection), each drawn by swapping a layout into the scene root
 * through animateTransition. onCreate takes the starting screen from the newInstance arguments,
 * onViewCreated picks the screen to show, preferring saved state, and nothing is drawn until
 * onCmsContentsLoaded stores the CMS reader, because the buttons open CMS-provided links. Each
 * show method swaps the layout, records currentScreen and then wires the buttons of the new
 * layout. The hardware back key and the sheet's back button both go through
 * handleSlidingSheetBackPress, which steps back one level or dismisses.
 */
package com.symetia.android.myt.support

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.ModalBaseFragment
import com.symetia.android.myt.messaging.EntrySection
import com.symetia.android.myt.messaging.EvdeDexUtil
import com.symetia.android.myt.orders.ActivateSimFragment
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.util.loadCustomTab
import javax.inject.Inject

class GetHelpMobileTabletsFragment : ModalBaseFragment(){

    /**
     * Assigned only in onCmsContentsLoaded; the link and chat click handlers read it when tapped,
     * so they rely on CMS content having loaded first.
     */
    private lateinit var cmsContentReader: CmsContentReader

    /**
     * Resolved in onViewCreated from R.color.text_dark and applied as the text colour of every
     * ButtonView the screens wire up.
     */
    var buttonColor: Int = 0

    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Package name handed to ViewUtils.openApp when the device screen's test button is tapped.
     */
    private val carePackage = "com.symetia.telstradevicecare"
    /**
     * currentScreen is the screen on display and is rewritten by each show method; initialScreen
     * is where the sheet started, and back on that screen dismisses the sheet.
     */
    private var currentScreen = GETHELP_MOBILES_TABLETS
    private var initialScreen = GETHELP_MOBILES_TABLETS


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the arguments bundle exists but lacks PARAM_INITIAL_SCREEN; with no
            // arguments at all, initialScreen stays GETHELP_MOBILES_TABLETS.
            initialScreen = it.getString(PARAM_INITIAL_SCREEN)!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadCmsWithPrefixes(SUPPORT)
        buttonColor = ContextCompat.getColor(requireContext(), R.color.text_dark)
        mSceneRoot = requireView().findViewById(R.id.gethelp_root)
        // Saved state takes priority over the argument, so a recreated sheet reopens on the screen
        // the user had reached rather than the starting one.
        if(savedInstanceState!=null)
            currentScreen = savedInstanceState.getString(GETHELP_CURRENT_SCREEN)!!
        else
            currentScreen = initialScreen
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        this.cmsContentReader = cmsContentReader
        handleHelpOptions()
    }


    /**
     * Draws currentScreen, passing 0 in place of a transition resource for this first display; a
     * value matching none of the four constants draws nothing.
     */
    private fun handleHelpOptions() {
        when (currentScreen) {
            GETHELP_MOBILES_TABLETS -> showMobileTabletsScreen(0)
            GETHELP_DEVICE -> showMyDeviceScreen(0)
            GETHELP_CONNECITON -> showMyConnectionScreen(0)
            GETHELP_TROUBLESHOOT -> showTroubleShootScreen(0)
        }
    }

    override fun onResume() {
        super.onResume()
        val view = view
        // The root view must be focusable and focused to receive key events; back is acted on only
        // at ACTION_UP so one press moves one step, and returning false leaves other keys
        // unhandled.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
            view?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                handleSlidingSheetBackPress()
                return@setOnKeyListener true
            }
            false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back under the same key in onViewCreated.
        outState.putString(GETHELP_CURRENT_SCREEN, currentScreen)
    }

    /**
     * Handles back navigation with transition after back key is pressed
     */
    private fun handleSlidingSheetBackPress() {
        // For example, a sheet opened with GETHELP_DEVICE dismisses on back from the device screen
        // instead of going to troubleshoot; otherwise device and connection return to
        // troubleshoot, troubleshoot returns to the main page and the main page dismisses.
        if (initialScreen == currentScreen){
            dismiss()
            return
        }
        when (currentScreen) {
            GETHELP_MOBILES_TABLETS -> dismiss()
            GETHELP_DEVICE -> showTroubleShootScreen(R.transition.get_help_my_device_bottom_sheet_back)
            GETHELP_CONNECITON -> showTroubleShootScreen(R.transition.get_help_my_connection_bottom_sheet_back)
            GETHELP_TROUBLESHOOT -> showMobileTabletsScreen(R.transition.get_help_trouble_shoot_bottom_sheet_back)
        }
    }

    private fun showMobileTabletsScreen(viewTransition: Int) {
        displayBackButton(false)
        // animateTransition replaces the displayed layout, so the view lookups below find the new
        // screen's buttons.
        super.animateTransition(
            viewTransition,
            R.layout.fragment_get_help_card_main_page
        )
        currentScreen = GETHELP_MOBILES_TABLETS
        view?.findViewById<ButtonView?>(R.id.troubleShootButton)?.also { troubleShootButton ->
            troubleShootButton.findViewById<ButtonView>(R.id.troubleShootButton)
                .buttonTextColor = buttonColor
            troubleShootButton.setOnClickListener {
                showTroubleShootScreen(R.transition.get_help_trouble_shoot_bottom_sheet_forward)
            }
        }
        setTextAndLinkForButtonView(
            R.id.howToSetButton,
            SUPPORT_CATEGORY_MOBILES
        )
        setTextAndLinkForButtonView(R.id.productRecallButton, SUPPORT_CHECK_EXISTING_ISSUE_OR_FAULT)
        // The activate SIM button is explicitly made visible here before its click handler is set.
        view?.findViewById<ButtonView?>(R.id.activateSimButton)?.also {
            it.show()
        }

        view?.findViewById<ButtonView?>(R.id.activateSimButton)?.also { activateSimButton ->
            activateSimButton.findViewById<ButtonView>(R.id.activateSimButton)
                .buttonTextColor = buttonColor
            // The new dialog is shown on the activity's fragment manager before this sheet
            // dismisses itself, so requireActivity is still attached when called.
            activateSimButton.setOnClickListener {
                val fragment = ActivateSimFragment()
                fragment.show(requireActivity().supportFragmentManager, getString(R.string.symetia_dialog))
                this.dismiss()
            }
        }
    }

    private fun showTroubleShootScreen(viewTransition: Int) {
        // The troubleshoot screen always shows a back button, since back from it leads to the main
        // page or dismisses.
        displayBackButton(true)
        super.animateTransition(viewTransition, R.layout.view_get_help_troubleshoot)
        currentScreen = GETHELP_TROUBLESHOOT
        view?.findViewById<ButtonView?>(R.id.myDevice)?.also {
            it.buttonTextColor = buttonColor
            it.setOnClickListener {
                showMyDeviceScreen(R.transition.get_help_my_device_bottom_sheet_forward)
            }
        }
        view?.findViewById<ButtonView?>(R.id.myConnection)?.also {
            it.buttonTextColor = buttonColor
            it.setOnClickListener {
                showMyConnectionScreen(R.transition.get_help_my_connection_bottom_sheet_forward)
            }
        }

    }

    private fun showMyDeviceScreen(viewTransition: Int) {
        // The unbraced if guards only displayBackButton: when the sheet was opened directly on
        // this screen, no back button is shown.
        if(initialScreen!=GETHELP_DEVICE)
        displayBackButton(true)
        super.animateTransition(viewTransition, R.layout.view_get_help_my_device)
        currentScreen = GETHELP_DEVICE
        setTextAndLinkForButtonView(R.id.stepsButton, SUPPORT_MOBILESUPPORT_GUIDES)
        // requireView throws if the fragment has no view; the chat label and click behaviour come
        // from handleChatButton.
        val chatUsDeviceButton = requireView().findViewById<ButtonView>(R.id.chatUsDeviceButton)
        handleChatButton(chatUsDeviceButton, EntrySection.TROUBLESHOOT_MY_DEVICE)
        view?.findViewById<ButtonView?>(R.id.testDeviceButton)?.also {
            it.buttonTextColor = buttonColor
            it.setOnClickListener {
                // Opens the device care app through the application context; dismiss runs whether
                // or not an activity was available.
                activity?.let { activity ->
                    activity.applicationContext?.let { applicationContext ->
                        navigateToSymetiaDeviceCare(applicationContext)
                    }
                }
                this.dismiss()
            }
        }
    }

    private fun showMyConnectionScreen(viewTransition: Int) {
        // As with the device screen, only displayBackButton is conditional here; the rest always
        // runs.
        if(initialScreen!=GETHELP_CONNECITON)
        displayBackButton(true)
        super.animateTransition(viewTransition, R.layout.view_get_help_my_connection)
        currentScreen = GETHELP_CONNECITON
        setTextAndLinkForButtonView(
            R.id.checkServiceOutagesButton,
            SUPPORT_OUTAGES
        )
        setTextAndLinkForButtonView(R.id.runSpeedButton, SUPPORT_SPEEDTEST)
        val chatUsConnectionButton =
            requireView().findViewById<ButtonView>(R.id.chatUsConnectionButton)
        handleChatButton(chatUsConnectionButton, EntrySection.TROUBLESHOOT_MY_CONNECTION)
    }

    /**
     * Sets the colour and the label from EvdeDexUtil, and on tap defers to the LaunchUtil.openChat
     * overload that takes this sheet's cmsContentReader.
     */
    private fun handleChatButton(chatButton: ButtonView, entrySection: EntrySection) {
        chatButton.buttonTextColor = buttonColor
        chatButton.setTitle(EvdeDexUtil.getChatLabel(this))
        chatButton.setOnClickListener {
            LaunchUtil.openChat(preferences, this, cmsContentReader, entrySection)
        }
    }

    /**
     * button is a view id and key a CMS key; the link is read from cmsContentReader at click time,
     * and a missing view leaves nothing wired.
     */
    private fun setTextAndLinkForButtonView(button: Int, key: String) {
        view?.findViewById<ButtonView?>(button)?.also {
            it.buttonTextColor = buttonColor
            it.setOnClickListener {
                requireContext().loadCustomTab(cmsContentReader.get(key))
            }
        }
    }

    private fun navigateToSymetiaDeviceCare(ctx: Context) {
        ViewUtils.openApp(ctx, carePackage)
    }

    /**
     * Handles back navigation with transition after the back button is clicked
     */
    override fun onBackButtonClick() {
        // Shares the hardware back key's logic so both paths step back the same way.
        handleSlidingSheetBackPress()
    }

    override fun getAppTrackingPageName(): String = "get_help_mobile_tablets"

    /**
     * Layout that hosts the animated help screens
     */
    override fun getLayoutResourceId() = R.layout.fragment_get_help_animation_holder

    companion object {
        const val GETHELP_CURRENT_SCREEN = "GETHELP_CURRENT_SCREEN"
        const val GETHELP_MOBILES_TABLETS = "GETHELP_MOBILES_TABLETS"
        const val GETHELP_DEVICE = "GETHELP_DEVICE"
        const val GETHELP_CONNECITON = "GETHELP_CONNECITON"
        const val GETHELP_TROUBLESHOOT = "GETHELP_TROUBLESHOOT"


        const val PARAM_INITIAL_SCREEN = "param_initial_screen"
        const val SUPPORT = "support"
        const val SUPPORT_CATEGORY_MOBILES = "support_category_mobiles"
        const val SUPPORT_CHECK_EXISTING_ISSUE_OR_FAULT = "support_check_existing_issue_or_fault"
        const val SUPPORT_MOBILESUPPORT_GUIDES = "support_mobilesupport_guides"
        const val SUPPORT_OUTAGES = "support_outages"
        const val SUPPORT_SPEEDTEST = "support_speedtest"

        /**
         * initialScreen should be one of the four GETHELP_ constants; any other value is stored
         * and later matches no branch in handleHelpOptions.
         */
        fun newInstance(initialScreen: String): GetHelpMobileTabletsFragment {
            val fragment = GetHelpMobileTabletsFragment()
            val args = Bundle()
            args.putString(PARAM_INITIAL_SCREEN,initialScreen)
            fragment.arguments = args
            return fragment
        }
    }
}
