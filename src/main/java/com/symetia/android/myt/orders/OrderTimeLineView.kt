/*
 * Builds a vertical order timeline with one inflated row per milestone. Each row gets a status
 * icon, coloured connector lines, a subtitle and, for shipment or appointment milestones, an extra
 * panel. All work happens during construction: init calls setupMilestones, which for each
 * milestone in list order picks the indicator, calls processMilestones to attach content, then
 * colours the lines. The isImageShown and isVideoShown flags are shared across rows, so which row
 * shows the truck/man image or the video depends on the order in which rows are built. Clicks are
 * handed to the constructor callbacks, and to updateAddressListener, which can be replaced after
 * construction.
 */
package com.symetia.android.myt.orders

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.Appointment
import com.symetia.android.myt.services.model.Milestone
import com.symetia.android.myt.services.model.Shipment
import com.symetia.android.myt.services.model.ShipmentHardwareDetails
import com.symetia.android.myt.services.util.DateFormat
import com.symetia.android.myt.services.util.DateUtil
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.ClickableTextView
import com.symetia.android.myt.views.YoutubeThumbnailView
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import java.util.Date

/**
 * The constructor takes required non-XML parameters, so the view cannot be inflated from a layout
 * file and must be created in code; the lint warning is suppressed for that reason.
 */
@SuppressLint("ViewConstructor")
class OrderTimeLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    milestones: List<Milestone>,
    private var isCompletedOrder: Boolean,
    private val showVideo: Boolean,
    private var rescheduleListener: ((appointmentId: String, appointmentStartDate: Date, appointmentEndDate: Date, isNBN: Boolean) -> Unit),
    private var onAddEventToCalendarClick: (milestone: Milestone) -> Unit,
    private var onYoutubeThumbnailClick: () -> Unit
) : LinearLayout(context, attrs, defStyleAttr, R.style.SectionContainer) {


    /**
     * Resolved once and reused for every past and future connector line that gets coloured.
     */
    private val primaryColor = ContextCompat.getColor(context, R.color.primary_color)
    /**
     * Set by the first row that shows its truck/man image; after that showImageIfAllowed hides the
     * image in every later row.
     */
    private var isImageShown: Boolean = false
    /**
     * Set once the video thumbnail is shown; from then on showImageIfAllowed hides every truck/man
     * image, including ones in later rows.
     */
    private var isVideoShown = false
    /**
     * Read only when the update-address link is clicked, not when rows are built, so a caller can
     * assign a new listener after construction.
     */
    var updateAddressListener: View.OnClickListener

    /**
     * Rows are built before updateAddressListener gets its empty default, which works because the
     * address link calls the listener only at click time.
     */
    init {
        orientation = VERTICAL
        setupMilestones(milestones)
        updateAddressListener = View.OnClickListener { }
    }

    private fun setupMilestones(milestones: List<Milestone>) {
        milestones.forEach { milestone ->
            val view =
                LayoutInflater.from(context).inflate(R.layout.view_order_time_line, null)
            view.findViewById<TextView>(R.id.milestoneTitle).text = milestone.name

            val milestoneIndicator = getMilestoneIndicator(milestone)
            view.findViewById<ImageView>(R.id.indicator)
                .setImageResource(milestoneIndicator.drawable)
            view.findViewById<ImageView>(R.id.indicator).contentDescription =
                milestoneIndicator.contentDescription
            // Content is attached before the lines are coloured; the CANCELLED title colour is
            // then set after the row has its text.
            processMilestones(milestone, view)
            setLinesAndTitleColor(milestone.milestoneStatus, view)
            // The first row hides its past line and the last row hides its future line, so a
            // single milestone hides both.
            if (milestone == milestones.first()) {
                view.findViewById<View>(R.id.pastLine).hide()
            }
            if (milestone == milestones.last()) {
                view.findViewById<View>(R.id.futureLine).hide()
            }
            this.addView(view)
        }
    }

    private fun setLinesAndTitleColor(
        milestoneStatus: String?,
        view: View
    ) {
        // Statuses not listed, such as TO_DO or PENDING, keep the line colours from the layout. A
        // COMPLETE row colours both of its lines, while ERROR, IN_PROGRESS, WARNING and CANCELLED
        // colour only the past line.
        when (milestoneStatus) {
            ERR, PROGRESS, "WARNING" -> {
                view.findViewById<View>(R.id.pastLine)
                    .setBackgroundColor(primaryColor)
            }
            COMPLETE -> {
                view.findViewById<View>(R.id.pastLine)
                    .setBackgroundColor(primaryColor)
                view.findViewById<View>(R.id.futureLine)
                    .setBackgroundColor(primaryColor)
            }
            "CANCELLED" -> {
                view.findViewById<View>(R.id.pastLine)
                    .setBackgroundColor(primaryColor)
                view.findViewById<TextView>(R.id.milestoneTitle)
                    .setTextColor(ContextCompat.getColor(view.context, R.color.warning))
            }
        }
    }

    /**
     * The content description is the raw status constant, not a localised string. For example,
     * IN_PROGRESS with shipment subStatus DELAYED gives the alert icon with description "ERROR".
     */
    private fun getMilestoneIndicator(milestone: Milestone): MilestoneIndicator {
        return when (milestone.milestoneStatus) {
            "WARNING", "CANCELLED", ERR -> {
                MilestoneIndicator(R.drawable.ic_timeline_alert, ERR)
            }
            PROGRESS -> {
                // A milestone without a shipment has a null subStatus here, so it falls to the
                // in-progress icon.
                when (milestone.shipment?.subStatus) {
                    "DELAYED", ERR, "CANCELLED", "FAILED", "AWAITING_COLLECTION" -> MilestoneIndicator(
                        R.drawable.ic_timeline_alert, ERR
                    )
                    else -> MilestoneIndicator(R.drawable.ic_timeline_inprogress, PROGRESS)
                }
            }
            COMPLETE -> {
                MilestoneIndicator(R.drawable.ic_timeline_completed, COMPLETE)
            }
            else -> MilestoneIndicator(R.drawable.ic_timeline_todo, TODO)
        }
    }

    /**
     * subTitle starts empty and every branch either fills it, clears it or leaves it empty. The
     * final call at the bottom therefore always runs, even for rows whose subtitle was already
     * hidden.
     */
    private fun processMilestones(milestone: Milestone, parentRow: View?) {

        var subTitle = ""
        when (milestone.type) {
            "SHIPMENT" -> {
                // A SHIPMENT milestone with no shipment adds no panel and leaves subTitle empty.
                milestone.shipment?.let { shipment ->
                    parentRow?.findViewById<LinearLayout>(R.id.milestoneContentExt)
                        ?.addView(
                            getShipmentLayout(
                                shipment,
                                milestone.milestoneStatus,
                                isCompletedOrder,
                                parentRow
                            )
                        )
                    subTitle = getShipmentStatus(shipment)
                }
            }
            "APPOINTMENT" -> {
                when (milestone.milestoneStatus) {
                    PROGRESS -> {
                        // The in-progress appointment receives the row's indicator, so
                        // getAppointmentView can switch it to the highlighted icon when the
                        // appointment is today.
                        parentRow?.findViewById<LinearLayout>(R.id.milestoneContentExt)
                            ?.addView(
                                getAppointmentView(parentRow.findViewById(R.id.indicator), milestone, parentRow)
                            )
                        parentRow?.findViewById<TextView>(R.id.milestoneSubtitle)?.hide()
                    }
                    "PENDING" -> {
                        // A pending appointment passes null for the indicator, so its icon is
                        // never highlighted.
                        parentRow?.findViewById<LinearLayout>(R.id.milestoneContentExt)
                            ?.addView(
                                getAppointmentView(null, milestone, parentRow)
                            )
                        parentRow?.findViewById<TextView>(R.id.milestoneSubtitle)?.hide()
                    }
                    else -> subTitle = getFormattedMilestoneDate(milestone)
                }
            }
            "COMPLETED" -> subTitle = getFormattedMilestoneDate(milestone)
            "CANCELLED" -> subTitle = ""
            "CREATED" -> subTitle = getFormattedMilestoneDate(milestone)
            else -> subTitle = getFormattedMilestoneDate(milestone)
        }
        parentRow?.findViewById<TextView>(R.id.milestoneSubtitle)?.let { view ->
            ViewUtils.setTextOrHide(view, subTitle)
        }
    }

    /**
     * Any subStatus without a branch is shown as its raw string. For example, IN_PROGRESS that is
     * not yet dispatched gives the being-processed text, while a COMPLETE shipment with no
     * delivery date gives an empty subtitle.
     */
    private fun getShipmentStatus(shipment: Shipment): String {
        return when (shipment.subStatus) {
            "DELAYED" -> resources.getString(R.string.delayed)
            "CANCELLED" -> resources.getString(R.string.order_cancelled)
            PROGRESS -> {
                if (shipment.isDispatched)
                    resources.getString(
                        R.string.dispatched, getFormattedMilestoneDate(
                            shipment.dispatchDate
                        )
                    )
                else
                    resources.getString(R.string.being_processed)
            }

            COMPLETE -> {
                shipment.deliveryDate?.let { deliveryDate ->
                    resources.getString(
                        R.string.delivered,
                        getFormattedMilestoneDate(deliveryDate)
                    )
                } ?: ""
            }
            "FAILED" -> resources.getString(R.string.failed)
            "AWAITING_COLLECTION" -> resources.getString(R.string.awaiting_collection)
            else -> shipment.subStatus
        }
    }

    /**
     * This overload keeps the formatted text exactly as DateUtil returns it. A milestone without a
     * date yields an empty string.
     */
    private fun getFormattedMilestoneDate(milestone: Milestone): String {
        return milestone.milestoneDate?.let { DateUtil.getFormattedDate(it, DateFormat.MILESTONE_DATE_FORMAT) } ?: ""
    }

    /**
     * Unlike the Milestone overload, this one removes every "." from the formatted date. It is
     * used for the dispatch and delivery dates in shipment subtitles.
     */
    private fun getFormattedMilestoneDate(date: Date?): String {
        return date?.let { DateUtil.getFormattedDate(it, DateFormat.MILESTONE_DATE_FORMAT) }?.replace(".", "") ?: ""
    }

    /**
     * The YouTube check runs before the truck image check, so a shown video marks isVideoShown and
     * the truck stays hidden. SubStatus values with no branch leave the tracking and address
     * groups as the layout defines them.
     */
    private fun getShipmentLayout(
        shipment: Shipment,
        milestoneStatus: String,
        isCompletedOrder: Boolean,
        parentRow: View?
    ): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_order_time_line_hardware_delivery, null)

        // last() throws NoSuchElementException when shipmentHardwareDetails is empty. The video
        // decision uses only the last item's productId.
        val productId = shipment.shipmentHardwareDetails.last().productId
        view.findViewById<TextView>(R.id.items).text =
            createBulletedConsignmentItemsString(shipment.shipmentHardwareDetails)
        showOrHideYoutubeVideo(view, productId, parentRow)
        //show van is either in progress or waiting for future date
        if (milestoneStatus == PROGRESS || milestoneStatus == "PENDING") {
            showImageIfAllowed(view.findViewById(R.id.ivTruck), parentRow)
        }
        when (shipment.subStatus) {
            "DELAYED", "FAILED", "CANCELLED", ERR, "AWAITING_COLLECTION" -> {
                view.findViewById<Group>(R.id.trackingGroup).show()
                view.findViewById<Group>(R.id.addressGroup).hide()
                setTrackingPanelInfo(shipment, view)
            }
            // The in-progress branch picks between the tracking and address panels based on
            // dispatch state.
            PROGRESS -> {
                handleInProgressGroupVisibility(shipment, view)
                return view
            }
            COMPLETE -> {
                // Both groups are hidden first. A shipment that is complete while the whole order
                // is not yet completed then gets its tracking panel back.
                ViewUtils.hide(
                    view.findViewById<Group>(R.id.trackingGroup),
                    view.findViewById<Group>(R.id.addressGroup)
                )
                if (!isCompletedOrder) {
                    view.findViewById<Group>(R.id.trackingGroup).show()
                    setTrackingPanelInfo(shipment, view)
                    return view
                } else {
                    return view
                }
            }
        }

        return view
    }

    /**
     * A dispatched shipment shows tracking and hides the address. An undispatched one shows the
     * delivery address with its update link instead.
     */
    private fun handleInProgressGroupVisibility(
        shipment: Shipment,
        view: View?
    ) {
        if (shipment.isDispatched) {
            view?.findViewById<Group>(R.id.trackingGroup)?.show()
            view?.findViewById<Group>(R.id.addressGroup)?.hide()
            setTrackingPanelInfo(shipment, view)
        } else {
            view?.findViewById<Group>(R.id.trackingGroup)?.hide()
            view?.findViewById<Group>(R.id.addressGroup)?.show()
            setAddressGroupInfo(shipment, view)
        }
    }

    private fun setAddressGroupInfo(shipment: Shipment, view: View?) {
        view?.findViewById<TextView>(R.id.deliveryAddress)?.text = shipment.shipToAddress.address
        val updateAddressText = resources.getString(R.string.update_address)
        view?.findViewById<ClickableTextView>(R.id.ctvUpdateAddress)?.text = updateAddressText
        // The click is forwarded through a wrapper, so whatever updateAddressListener holds at
        // click time is the one called.
        view?.findViewById<ClickableTextView>(R.id.ctvUpdateAddress)?.enableTextAsLinkClickable(
            updateAddressText, null, View.OnClickListener { v -> updateAddressListener.onClick(v) }
        )
    }

    private fun setTrackingPanelInfo(shipment: Shipment, view: View?) {
        setProviderNameAndLogo(shipment.shippingProviderName, view)
        setTrackingText(shipment.consignmentId, shipment.trackingUrl, view)
    }

    /**
     * The same string is used as both the displayed text and the link text passed to
     * enableTextAsLinkClickable, together with the tracking URL.
     */
    private fun setTrackingText(consignmentId: String?, trackingUrl: String?, view: View?) {
        val trackingText = resources.getString(R.string.consignment_tracking_link_text, consignmentId)
        view?.findViewById<ClickableTextView>(R.id.trackingUrl)?.text = trackingText
        view?.findViewById<ClickableTextView>(R.id.trackingUrl)
            ?.enableTextAsLinkClickable(trackingText, trackingUrl)
    }

    private fun setProviderNameAndLogo(shipmentProvider: String, view: View?) {
        // Matching is case-insensitive, so "StarTrack" and "STARTRACK" are treated the same. Every
        // other provider name, including an empty one, gets the Australia Post logo and name.
        when (shipmentProvider.toUpperCase()) {
            "STARTRACK" -> {
                view?.findViewById<ImageView>(R.id.consignmentLogo)
                    ?.setImageResource(R.drawable.startrack)
                view?.findViewById<TextView>(R.id.serviceProvider)?.text =
                    resources.getString(R.string.startrack)
            }
            else -> {
                view?.findViewById<ImageView>(R.id.consignmentLogo)
                    ?.setImageResource(R.drawable.auspost)
                view?.findViewById<TextView>(R.id.serviceProvider)?.text =
                    resources.getString(R.string.auspost)
            }
        }
    }

    private fun createBulletedConsignmentItemsString(consignmentsList: List<ShipmentHardwareDetails>): String {
        // Builds one bullet line per hardware item, joined by newlines. For example, two items
        // give two bulleted lines, and an empty list gives an empty string.
        return consignmentsList.joinToString("\n") { item ->
            resources.getString(R.string.bullet_point, item.productName)
        }
    }

    /**
     * The date, time, description and reschedule click are set only when the appointment has both
     * a start and an end date. The add-to-calendar click is always wired, and its visibility is
     * decided separately at the end.
     */
    private fun getAppointmentView(
        view: ImageView?,
        milestone: Milestone,
        parentRow: View?
    ): View {
        val layoutInflater = LayoutInflater.from(context)
        val appointmentView = layoutInflater.inflate(R.layout.view_appointment, null, false)
        if (milestone.milestoneStatus == PROGRESS || milestone.milestoneStatus == "PENDING")
            showImageIfAllowed(appointmentView.findViewById(R.id.ivAppointmentMan), parentRow)

        val appointment = milestone.appointment
        appointment?.startDate?.let { appointmentStartDate ->
            appointment.endDate?.let { appointmentEndDate ->
                setAppointmentDateAndTime(
                    appointmentStartDate,
                    appointmentEndDate,
                    appointmentView
                )
                appointmentView.findViewById<TextView>(R.id.tvAppointmentDescription).text =
                    getAppointmentDescription(appointment)

                //  two buttons
                //  1. reschedule appointment button.
                appointmentView.findViewById<ButtonView>(R.id.btnRescheduleAppointment)
                    .setOnClickListener {
                        // The dates passed to the listener are the non-null start and end captured
                        // above, not values read again at click time.
                        rescheduleListener.invoke(
                            appointment.appointmentId,
                            appointmentStartDate, appointmentEndDate,
                            appointment.nbnFlag
                        )
                    }
            }
        }


        //  2. add to calendar button; the click is passed on to the caller.
        appointmentView.findViewById<ButtonView>(R.id.btnAddToCalendar).setOnClickListener {
            onAddEventToCalendarClick.invoke(milestone)
        }

        //  if the appointment is on the current day then change icon of active day to a more
        // prominent icon and hide the reschedule appointment button.
        if (appointment?.startDate?.let { DateUtil.isToday(it) } == true) {
            view?.setImageResource(R.drawable.ic_timeline_highlighted)
            appointmentView.findViewById<ButtonView>(R.id.btnRescheduleAppointment).hide()
        }

        // Only an explicit false hides the button here; a null reschedulable leaves it visible
        // unless the today check has already hidden it.
        if (milestone.appointment?.reschedulable == false)
            appointmentView.findViewById<ButtonView>(R.id.btnRescheduleAppointment).hide()

        // The add-to-calendar button is shown unless the milestone's shipment subStatus is
        // COMPLETE; a milestone without a shipment always shows it.
        if (shouldShowAddToCalendar(milestone))
            appointmentView.findViewById<ButtonView>(R.id.btnAddToCalendar).show()
        else
            appointmentView.findViewById<ButtonView>(R.id.btnAddToCalendar).hide()

        return appointmentView
    }

    private fun getAppointmentDescription(appointment: Appointment): CharSequence {
        if (appointment.customerRequired)
            return resources.getString(R.string.appointment_note_customer_required)
        else
            return resources.getString(R.string.appointment_note_customer_not_required)
    }

    private fun setAppointmentDateAndTime(
        startDate: Date,
        endDate: Date,
        appointmentView: View
    ) {
        appointmentView.findViewById<TextView>(R.id.tvDate).text =
            DateUtil.getFormattedDate(startDate, DateFormat.APPOINTMENT_DATE_FORMAT)

        // The template is filled with the start and end times in that order.
        appointmentView.findViewById<TextView>(R.id.tvTime).text =
            String.format(
                context.getString(R.string.order_time_display_format),
                formatAppointmentTime(startDate), formatAppointmentTime(endDate)
            )
    }

    /**
     * Lowercases the meridiem, for example "9:00 AM" becomes "9:00 am".
     */
    private fun formatAppointmentTime(date: Date): String {
        return DateUtil.getFormattedDate(date, DateFormat.SLOT_TIME_FORMAT)
            .replace("AM", "am")
            .replace("PM", "pm")
    }

    private fun showImageIfAllowed(imageView: ImageView, parentRow: View?) {
        //  the truck/man image should be shown only once.
        //  if isImageShown is true then we have already set the image once to be shown and we need
        //  to hide the current image so, while we are iterating the list of milestones and one
        //  of them is an appointment/shipment mileston, we need to make sure that the image of
        //  the truck/man is shown only once.

        //  a milestone can be shipment or appointment. and a milestone view may contain a shipment
        //  view or an appointment view.
        when {
            // The image shows only when neither flag is set. Showing it also hides the row's
            // spacer and claims the single image slot for every later row.
            !isImageShown && !isVideoShown -> {
                imageView.show()
                parentRow?.findViewById<View>(R.id.spacer)?.hide()
                isImageShown = true
            }
            else -> imageView.hide()
        }
    }

    /**
     * Only the linked shipment's subStatus is checked; the appointment's own state does not affect
     * the result.
     */
    private fun shouldShowAddToCalendar(milestone: Milestone): Boolean {
        return when (milestone.shipment?.subStatus) {
            COMPLETE -> false
            else -> true
        }
    }

    private fun showOrHideYoutubeVideo(view: View, productId: String?, parentRow: View?) {
        // The video appears only when the caller allows it and the product id equals the
        // configured product_id string. A null productId never matches.
        if (resources.getString(R.string.product_id) == productId && showVideo) {
            view.findViewById<ImageView>(R.id.ivTruck).hide()
            ViewUtils.show(
                view.findViewById<YoutubeThumbnailView>(R.id.youtubeThumbnailView),
                view.findViewById<TextView>(R.id.youtube_note)
            )
            view.findViewById<YoutubeThumbnailView>(R.id.youtubeThumbnailView)
                .loadThumbNail(resources.getString(R.string.youtube_thumbnail_link_video_id))
            view.findViewById<YoutubeThumbnailView>(R.id.youtubeThumbnailView)
                .setOnClickListener {
                    onYoutubeThumbnailClick.invoke()
                }
            // Setting this flag makes every later showImageIfAllowed call hide its image,
            // including the truck check that follows in getShipmentLayout.
            isVideoShown = true
            parentRow?.findViewById<View>(R.id.spacer)?.hide()
        } else {
            ViewUtils.hide(
                view.findViewById<YoutubeThumbnailView>(R.id.youtubeThumbnailView),
                view.findViewById<TextView>(R.id.youtube_note)
            )
        }
    }

    /**
     * Pairs the icon drawable with the accessibility description chosen in getMilestoneIndicator.
     */
    class MilestoneIndicator(@DrawableRes var drawable: Int, var contentDescription: String)

    /**
     * These status strings are compared against milestone and shipment statuses. Other values such
     * as "PENDING", "WARNING" and "CANCELLED" are written inline where they are used.
     */
    companion object {
        const val PROGRESS = "IN_PROGRESS"
        const val ERR = "ERROR"
        const val COMPLETE = "COMPLETE"
        const val TODO = "TO_DO"
    }

}
