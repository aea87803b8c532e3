/*
 * Shows one order's details. Once CMS content is loaded, the fragment creates its view models,
 * observes them and requests the order, then fills the status panel, customer-action list,
 * timeline and last-updated text from the loaded OrderDetail. Rescheduling runs as a chain: a
 * timeline callback stores the appointment and fetches slots, the loaded slots open a picker, and
 * confirming a slot posts a request. On success the picker closes and a confirmation dialog
 * appears, whose close reloads the order. Calendar adds go through a permission check, and
 * customer actions can start a port-in whose result opens a success dialog or an error screen.
 */
package com.symetia.android.myt.orders

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.VideoPlayerActivity
import com.symetia.android.myt.messaging.EntrySection
import com.symetia.android.myt.messaging.EvdeDexUtil
import com.symetia.android.myt.services.isNotNullAndNotEmpty
import com.symetia.android.myt.services.model.AvailableSlot
import com.symetia.android.myt.services.model.CustomerAction
import com.symetia.android.myt.services.model.Milestone
import com.symetia.android.myt.services.model.OrderDetail
import com.symetia.android.myt.services.model.RescheduleOrderRequest
import com.symetia.android.myt.services.model.Shipment
import com.symetia.android.myt.services.model.Slots
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.util.DateFormat
import com.symetia.android.myt.services.util.DateUtil
import com.symetia.android.myt.support.LaunchUtil
import com.symetia.android.myt.util.Logger
import com.symetia.android.myt.util.PermissionUtil
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.getServiceLastUpdatedText
import com.symetia.android.myt.util.navigateWithClearStack
import com.symetia.android.myt.views.StripType
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.setVisibility
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.util.ViewUtils
import kotlinx.android.synthetic.main.fragment_order_detail.*
import java.util.Date
import javax.inject.Inject

/**
 * Relies on lateinit fields filled at different stages: orderId and productName in onViewCreated,
 * the view models in onCmsContentsLoaded, and the appointment fields and dialog only once a
 * reschedule starts. Reading any of them before its stage throws.
 */
class OrderDetailFragment : BaseFragment() {

    companion object {
        /**
         * newInstance writes these argument keys and onViewCreated reads them with !!, so a
         * fragment created without both values fails as soon as its view is created.
         */
        const val ORDER_ID = "order_id"
        const val PRODUCT_NAME = "product_name"
        /**
         * Shown as tappable text in the cancelled-order panel and passed to the dialer when
         * tapped.
         */
        const val SYMETIA_CUSTOMER_CARE = "1800 555 010"

        fun newInstance(
            orderId: String,
            productName: String
        ): OrderDetailFragment {
            val fragment = OrderDetailFragment()
            val bundle = Bundle()
            bundle.putString(ORDER_ID, orderId)
            bundle.putString(PRODUCT_NAME, productName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getAppTrackingPageName(): String = "order_details"
    override fun getLayoutResourceId(): Int = R.layout.fragment_order_detail

    lateinit var orderDetailViewModel: OrderDetailViewModel
    private lateinit var productName: String
    private lateinit var orderId: String
    private lateinit var dialog: RescheduleDialogFragment
    private lateinit var adapter: CustomerActionAdapter
    /**
     * Milestone the user last asked to add to the calendar. It is kept so that
     * onRequestPermissionsResult can finish the add after the permission dialog returns.
     */
    private var appointmentMilestone: Milestone? = null

    private lateinit var slotViewModel: SlotViewModel
    private lateinit var rescheduleViewModel: RescheduleViewModel
    /**
     * Set together by rescheduleAppListener before slots are requested. The dates are handed to
     * the picker, and appointmentId goes into the reschedule request.
     */
    private lateinit var currentStartAppointmentDate: Date
    private lateinit var currentEndAppointmentDate: Date
    private lateinit var appointmentId: String
    /**
     * Passed unchanged to both the slot lookup and the reschedule request.
     */
    private var isNbnAppointment = false
    /**
     * Only populateOrderDetails changes these two fields. showVideo starts true and is only ever
     * set to false, for completed orders and for orders that are not self-installation kits.
     */
    private var youtubeUrl: String? = null
    private var showVideo = true

    @Inject
    lateinit var portViewModel: PortInSimViewModel

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Runs when the appointment-changed dialog closes. It reloads with the second argument true,
     * the same call that pull-to-refresh and error retry make.
     */
    private var appointmentUpdatedCloseListener = {
        orderDetailViewModel.loadOrderDetails(orderId, true)
    }

    /**
     * Passed into the picker dialog. It builds the request from the appointment fields stored by
     * rescheduleAppListener, so it works only after that listener has run.
     */
    private var onConfirmSlot: (AvailableSlot) -> Unit = {
        val request = RescheduleOrderRequest(orderId, appointmentId, it, isNbnAppointment)
        rescheduleViewModel.postSlot(request)
    }

    /**
     * Given to the timeline view. It stores the appointment before fetching slots so that the slot
     * observer and onConfirmSlot later see the values for this appointment.
     */
    private var rescheduleAppListener = { appId: String, startDate: Date, endDate: Date, nbn: Boolean ->
        appointmentId = appId
        isNbnAppointment = nbn
        currentStartAppointmentDate = startDate
        currentEndAppointmentDate = endDate
        slotViewModel.getSlots(orderId, appId, nbn)
    }

    /** Set once the first order detail load has succeeded. */
    private var dataLoadedOnce = false

    /**
     * Remembers the milestone first so that onRequestPermissionsResult can use it. With write
     * permission the view model adds it directly; otherwise a permission request starts and the
     * add waits for its result.
     */
    private var onAddEventToCalendarClick: ((Milestone) -> Unit) = { event ->
        appointmentMilestone = event
        if (!PermissionUtil.hasCalendarWritePermission(context!!.applicationContext)) {
            PermissionUtil.requestCalendarPermission(this@OrderDetailFragment)
        } else {
            orderDetailViewModel.addToCalendar(event)
        }
    }

    /**
     * Opens the player activity with the URL under the extra key youtubeUrl. If
     * populateOrderDetails did not set a URL, the extra is null.
     */
    private var onYoutubeThumbnailClick: () -> Unit = {
        val intent = Intent(context, VideoPlayerActivity::class.java)
        intent.putExtra("youtubeUrl", youtubeUrl)
        context?.startActivity(intent)
    }

    override fun setActivityTitle() {
        activity?.title = resources.getString(R.string.order_detail_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance always supplies both values; the !! makes a missing argument fail here
        // rather than later.
        orderId = arguments?.getString(ORDER_ID)!!
        productName = arguments?.getString(PRODUCT_NAME)!!

        // Load CMS contents
        loadCms("support_livechat")

        // Error retry and pull-to-refresh both reload with the second argument true. These
        // listeners use orderDetailViewModel, which is only assigned in onCmsContentsLoaded.
        setErrorRefreshListener {
            orderDetailViewModel.loadOrderDetails(orderId, true)
        }
        refreshLayout.setOnRefreshListener {
            orderDetailViewModel.loadOrderDetails(orderId, true)
        }
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed.
     */
    private fun initViewModel() {
        orderDetailViewModel = ViewModelProviders.of(this, viewModelFactory).get(OrderDetailViewModel::class.java)
        orderDetailViewModel.orderDetailLiveData.observe(
            viewLifecycleOwner,
            Observer<Resource<OrderDetail>> { resource ->
                resource ?: return@Observer
                // A null resource or null status is ignored. FAILED passes true to the error
                // screen only when the exception is Failure.NetworkConnection.
                when (resource.status ?: return@Observer) {
                    Status.LOADING -> {
                        showLoadingScreen()
                    }
                    Status.LOADED -> {
                        refreshLayout.stopRefreshing()
                        Logger.debug("Loaded...")
                        dataLoadedOnce = true
                        // A LOADED resource is taken to carry data; a null here throws.
                        val order: OrderDetail = resource.data!!
                        populateOrderDetails(order)
                        showContent()
                    }
                    Status.FAILED -> {
                        showFullScreenError(resource.exception is Failure.NetworkConnection)
                    }
                }
            }
        )

        orderDetailViewModel.addToCalendarEvent.observe(
            viewLifecycleOwner,
            Observer<Long> {
                // The emitted Long is not used. The snackbar appears only while the fragment still
                // has a view.
                view?.let { view ->
                    Snackbar.make(view, getString(R.string.appmt_added_to_calendar), Snackbar.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * Only LOADED acts, by opening the picker with the slots. Loading and failure are only logged,
     * so the user sees no feedback when slots fail to load.
     */
    private fun initSlotVieWModel() {
        slotViewModel = ViewModelProviders.of(this, viewModelFactory).get(SlotViewModel::class.java)
        slotViewModel.slotsLiveData.observe(
            viewLifecycleOwner,
            Observer<Resource<Slots>> { resource ->
                resource ?: return@Observer
                when (resource.status ?: return@Observer) {
                    Status.LOADING -> {
                        Logger.debug(TAG, "Loading...")
                    }
                    Status.LOADED -> {
                        showRescheduleDialog(resource.data!!)
                    }
                    Status.FAILED -> {
                        Logger.debug(TAG, "Failed loading services")
                    }
                }
            }
        )
    }

    private fun initRescheduleVieWModel() {
        rescheduleViewModel = ViewModelProviders.of(this, viewModelFactory).get(RescheduleViewModel::class.java)
        rescheduleViewModel.rescheduleLiveData.observe(
            viewLifecycleOwner,
            Observer<Resource<AvailableSlot>> { resource ->
                resource ?: return@Observer
                when (resource.status ?: return@Observer) {
                    Status.LOADING -> {
                        Logger.debug(TAG, "Loading...")
                    }
                    // dismiss uses the picker stored by showRescheduleDialog, so a success must
                    // follow a picker having been shown, or the uninitialised field throws.
                    Status.LOADED -> {
                        dialog.dismiss()
                        showAppointmentUpdatedDialog(resource.data!!)
                    }
                    Status.FAILED -> {
                        Logger.debug(TAG, "Failed loading services")
                    }
                }
            }
        )
    }

    /**
     * Each call creates a new picker and overwrites dialog, so only the latest picker is dismissed
     * when the reschedule succeeds.
     */
    private fun showRescheduleDialog(slots: Slots) {
        dialog = RescheduleDialogFragment.newInstance(slots, currentStartAppointmentDate, currentEndAppointmentDate, onConfirmSlot)
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragmentTheme)
        dialog.show(childFragmentManager, getString(R.string.symetia_dialog))
    }

    private fun showAppointmentUpdatedDialog(availableSlot: AvailableSlot) {
        // Needs a signed-in user with an account; the !! throws otherwise.
        val name = userAccountManager.currentUser?.userAccount!!.userName
        val dialog = AppointmentChangedDialogFragment.newInstance(name, availableSlot.startDate, availableSlot.endDate, appointmentUpdatedCloseListener)
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragmentTheme)
        dialog.show(childFragmentManager, getString(R.string.symetia_dialog))
    }

    /**
     * Runs on every successful load, so each view is set again each time. The order of steps
     * matters. The completed branch may show the status panel, and the cancelled or shipment panel
     * may then overwrite it. The customer-action list hides the separator after earlier steps may
     * have shown it.
     */
    @SuppressLint("StringFormatMatches")
    private fun populateOrderDetails(orderDetails: OrderDetail) {
        // The separator starts visible only for orders that are neither completed nor cancelled;
        // later steps can still hide it.
        timeLineSeparator.setVisibility(!orderDetails.isCompleted() && !orderDetails.isCancelled())
        serviceStatusView.setVisibility(orderDetails.isCompleted())
        // Completed orders get a button back to the services screen that clears the back stack.
        // They show a completion date only when the order has one.
        if (orderDetails.isCompleted()) {
            serviceStatusView.setCtaOnClickListener(View.OnClickListener {
                findNavController().navigateWithClearStack(R.id.servicesDest)
            })
            orderDetails.orderCompletedDate?.let {
                setAndShowCompletedDate(it)
            }
        }
        if (orderDetails.isCancelled()) {
            setInfoPanelForCancelled()
        } else {
            setInfoPanelBasedOnShipment(orderDetails)
        }

        // A null or empty action list leaves the list view as it already was.
        orderDetails.customerActions?.let {
            if (it.isNotEmpty()) {
                setRecyclerView(it)
                simReplacementRecyclerView.show()
                timeLineSeparator.hide()
            }
        }

        orderName.text = productName
        orderStatusDetails.setStatus(OrderHelper.getOrderStatusStringResource(orderDetails.orderStatus))
        orderStatusDetails.setChip(orderDetails.orderStatus)

        orderNumber.setValueText(orderDetails.orderId)

        // The video URL is looked up only for open self-installation orders. A missing technology
        // type leaves youtubeUrl null.
        if (!orderDetails.isCompleted() && orderDetails.isSelfInstallationKit()) {
            val videoUrl = orderDetails.technologyType?.let { getVideoUrl(it) }
            youtubeUrl = videoUrl
        } else {
            showVideo = false
        }

        // The timeline receives the fragment's callbacks, which connect it to the reschedule,
        // calendar and video flows above. The container is cleared first so that a reload does not
        // stack a second timeline.
        if (orderDetails.milestones.isNotNullAndNotEmpty()) {
            orderTimeLineContainer.removeAllViews()
            orderTimeLineContainer.addView(
                OrderTimeLineView(
                    context!!,
                    milestones = orderDetails.milestones!!,
                    isCompletedOrder = orderDetails.isCompleted(),
                    showVideo = showVideo,
                    rescheduleListener = rescheduleAppListener,
                    onAddEventToCalendarClick = onAddEventToCalendarClick,
                    onYoutubeThumbnailClick = onYoutubeThumbnailClick,
                )
            )
        } else {
            ViewUtils.hide(timeLineSeparator, orderTimeLineContainer)
        }
        lastUpdated.setLastUpdatedText(orderDetails.getServiceLastUpdatedText(context!!), orderDetails.isLongCacheData)
    }

    private fun setAndShowCompletedDate(completedDate: Date) {
        orderDate.setValueText(DateUtil.getFormattedDate(completedDate, DateFormat.DAY_MONTH_YEAR))
        orderDate.show()
    }

    /**
     * Cancelled orders get a warning strip. The care number appears as clickable body text that
     * opens the dialer, and a chat button opens chat tagged with the cancelled-order entry
     * section.
     */
    private fun setInfoPanelForCancelled() {
        val message = resources.getString(R.string.order_cancelled_body)
        val telephoneClickListener = View.OnClickListener { ViewUtils.openDialer(context, SYMETIA_CUSTOMER_CARE) }
        val stripType = StripType.STRIP_WARNING
        val chatLabel = EvdeDexUtil.getChatLabel(this)
        val onCtaClickListener = View.OnClickListener {
            LaunchUtil.openChat(sharedPreferences, this, EntrySection.ORDER_CANCELLED)
        }
        setStatusView(
            ErrorInfo(
                R.string.order_cancelled,
                message,
                SYMETIA_CUSTOMER_CARE,
                telephoneClickListener,
                R.drawable.ic_alert_red,
                chatLabel,
                onCtaClickListener,
                stripType
            )
        )
    }

    /**
     * Maps the technology type to one of two video ids, which are inserted into the link format.
     * For example, "HFC" and "FTTC" share one video. Any other type gives an empty string, which
     * populateOrderDetails then stores as the URL.
     */
    private fun getVideoUrl(technologyType: String) =
        when (technologyType) {
            "FTTB", "FTTN" -> {
                resources.getString(R.string.youtube_video_link, resources.getString(R.string.fttn_fttb_video_id))
            }
            "HFC", "FTTC" -> {
                resources.getString(R.string.youtube_video_link, resources.getString(R.string.fttc_hfc_video_id))
            }
            else -> ""
        }

    private fun setInfoPanelBasedOnShipment(orderDetail: OrderDetail) {
        // Only a shipment milestone in WARNING or ERROR status changes the panel here. Without
        // one, nothing is shown and the separator keeps its earlier state.
        val errorShipment = getErrorShipmentMilestone(orderDetail)
        if (errorShipment != null) {
            timeLineSeparator.hide()
            val errorInfo = getErrorInfo(errorShipment)
            setStatusView(errorInfo)
        }
    }

    /**
     * Sub-statuses other than the three listed return null. For example, an ERROR shipment with
     * another sub-status hides the separator, but setStatusView then shows nothing.
     */
    private fun getErrorInfo(shipment: Shipment): ErrorInfo? =
        when (shipment.subStatus) {
            "DELAYED" -> {
                val message = resources.getString(R.string.we_will_let_you_know)
                val c = StripType.STRIP_WARNING
                ErrorInfo(R.string.delivery_delayed, message, headerIcon = R.drawable.ic_alert_red, stripColor = c)
            }
            "AWAITING_COLLECTION" -> {
                val message = resources.getString(R.string.please_check_the_card_left)
                val stripType = StripType.STRIP_INFO
                ErrorInfo(R.string.delivery_awaiting_collection, message, headerIcon = R.drawable.ic_info, stripColor = stripType)
            }
            "FAILED" -> {
                // The chat label is both formatted into the message and passed as bodySpannedText,
                // so the clickable words are the ones that appear in the message.
                val ctaLabel = getString(R.string.message_us)
                val message = resources.getString(R.string.we_were_unable_to_deliver, ctaLabel)
                val onChatCtaListener = View.OnClickListener {
                    LaunchUtil.openChat(sharedPreferences, this, EntrySection.GET_HELP_STATIC)
                }
                val stripType = StripType.STRIP_WARNING
                val ctaText = getString(R.string.order_resend_delivery)
                val onCtaClickListener = View.OnClickListener {
                }
                ErrorInfo(
                    R.string.delivery_failed, message, ctaLabel, onChatCtaListener, R.drawable.ic_alert_red, ctaText, onCtaClickListener,
                    stripType
                )
            }
            else -> null
        }

    /**
     * Null does nothing. The click listener and clickable text are set only when present, so
     * values from an earlier call stay on the view if the new info lacks them.
     */
    private fun setStatusView(errorInfo: ErrorInfo?) {
        errorInfo?.let {
            serviceStatusView.show()
            serviceStatusView.setHeaderLabel(getString(it.header))
            serviceStatusView.setMessageText(it.body)
            serviceStatusView.setHeaderIcon(it.headerIcon)
            serviceStatusView.setCtaText(it.ctaText)
            it.ctaClickListener?.let { clickListener ->
                serviceStatusView.setCtaOnClickListener(clickListener)
            }
            it.bodySpannedText?.let { text ->
                serviceStatusView.setInfoClickableText(text, it.bodySpanClickListener, R.color.warning)
            }
            serviceStatusView.setStripColor(it.stripColor)
        }
    }

    /**
     * Takes the first milestone that has a shipment and a WARNING or ERROR status. Later matches
     * are ignored, and null milestones give null.
     */
    private fun getErrorShipmentMilestone(orderDetail: OrderDetail): Shipment? =
        orderDetail.milestones?.let { milestones ->
            milestones.firstOrNull {
                (it.shipment != null && (it.milestoneStatus == "WARNING" || it.milestoneStatus == "ERROR"))
            }?.shipment
        }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 2 is the calendar permission request code
        if (requestCode == 2 &&
            !PermissionUtil.shouldAskForCalendarWritePermission(this)
        ) {
            // If permission is granted and a milestone is remembered, the view model adds it
            // directly. Otherwise the remembered milestone is added through an intent the view
            // model builds, and nothing happens if no milestone is remembered.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && appointmentMilestone != null) {
                orderDetailViewModel.addToCalendar(appointmentMilestone!!)
            } else {
                appointmentMilestone?.let { startActivity(orderDetailViewModel.addToCalendarThroughIntent(it)) }
            }
        }
    }

    /**
     * Everything that needs the view models starts here. They are created and observed before the
     * first load, which uses the orderId set in onViewCreated. The first load leaves out the
     * second argument that refreshes pass as true.
     */
    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        super.onCmsContentsLoaded(cmsContentReader)
        initViewModel()
        initSlotVieWModel()
        initRescheduleVieWModel()
        observeOnPortInViewModel()
        orderDetailViewModel.loadOrderDetails(orderId)
    }

    /**
     * Each call builds a new adapter. activatePortIn forwards a tapped service id to
     * portViewModel, whose result is handled in observeOnPortInViewModel.
     */
    private fun setRecyclerView(actions: List<CustomerAction>) {
        adapter = CustomerActionAdapter(actions)
        adapter.activatePortIn = { serviceId -> portViewModel.loadData(serviceId) }
        simReplacementRecyclerView.setHasFixedSize(false)
        simReplacementRecyclerView.layoutManager = LinearLayoutManager(context)
        simReplacementRecyclerView.adapter = adapter
    }

    /**
     * Content for the status panel. bodySpannedText with bodySpanClickListener forms the clickable
     * part of the body, and ctaText with ctaClickListener forms the button.
     */
    data class ErrorInfo(
        @StringRes val header: Int,
        val body: String,
        val bodySpannedText: String? = null,
        val bodySpanClickListener: View.OnClickListener? = null,
        @DrawableRes val headerIcon: Int,
        val ctaText: String = "",
        val ctaClickListener: View.OnClickListener? = null,
        @ColorRes val stripColor: StripType
    )

    private fun observeOnPortInViewModel() {
        portViewModel.liveData.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // LOADING is not handled and a null status is ignored. Success shows a dialog on the
            // activity's fragment manager; failure shows a generic error screen with the port-in
            // message.
            when (it.status ?: return@Observer) {
                Status.LOADED -> {
                    val portInSuccessFragment = PortInSuccessFragment.newInstance(it.data!!)
                    portInSuccessFragment.show(requireActivity().supportFragmentManager, getString(R.string.symetia_dialog))
                }
                Status.FAILED -> showErrorScreen(resources.getString(R.string.generic_error_title), resources.getString(R.string.port_in_sim_error))
            }
        })
    }
}
