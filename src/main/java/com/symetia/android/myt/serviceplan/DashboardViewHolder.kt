/*
 * Shows one service card in the services list and switches it between loading, content, inline
 * error and alert states by showing and hiding fixed child views. With the service base layout,
 * the constructor inflates a layout chosen by the subclass into a stub and sends both refresh
 * controls to retryService. bind fills in the card from a Service and sets the divider.
 * checkDividerLine asks the owning fragment's list for its item count. Suspended services go
 * through checkServiceSuspendedAndShowErrors, which shows either a call-to-action alert or a plain
 * message.
 */
package com.symetia.android.myt.serviceplan

import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.util.StringUtils
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.GradientLoadingBar
import com.symetia.android.myt.views.InformationLabelWithCtaView
import com.symetia.android.myt.views.InlinePanelRefreshView
import com.symetia.android.myt.views.LastUpdatedStatusView
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.util.navigateWithAnim

const val USAGE_BIGPOND_TOGGLE = "usage_bigpond"

const val USAGE_POSTPAID_LEGACY_TOGGLE = "usage_postpaid_legacy"

open class DashboardViewHolder(itemView: View, val baseFragment: BaseFragment, useServiceBaseLayout: Boolean = false) :
    RecyclerView.ViewHolder(itemView) {


    var isDataLoadedOnce = false

    /**
     * This runs inside the base constructor, so any override of getContentLayoutResourceId runs
     * before the subclass's own properties are set. It must not rely on them.
     */
    init {
        if (useServiceBaseLayout) {
            itemView.findViewById<ViewStub>(R.id.cardContentLayout).apply {
                // The layout resource must be set before inflate. A ViewStub can only be inflated
                // once, so this happens once per holder.
                setLayoutResource(getContentLayoutResourceId())
                inflate()
            }

            // The inline error panel and the last-updated view both trigger the same retry, so a
            // subclass only needs to override retryService.
            itemView.findViewById<InlinePanelRefreshView>(R.id.cardErrorView).setOnRefreshClick {
                retryService()
            }
            itemView.findViewById<LastUpdatedStatusView>(R.id.lastUpdatedView).setOnRefreshClick {
                retryService()
            }
        }
    }

    /**
     * By default a refresh tap does nothing.
     */
    open fun retryService() {

    }

    open fun getContentLayoutResourceId(): Int {
        return R.layout.service_card_layout
    }


    /**
     * The status view is shown every time text is set, even if an earlier state hid it.
     */
    fun setLastUpdatedText(lastUpdated: String, isFromLongCache: Boolean) {
        itemView.findViewById<LastUpdatedStatusView>(R.id.lastUpdatedView)
            .setLastUpdatedText(lastUpdated, isFromLongCache)
        itemView.findViewById<LastUpdatedStatusView>(R.id.lastUpdatedView).show()
    }

    /**
     * Reports the error to analytics first. A Failure.NetworkConnection gets the no-internet label
     * and the NETWORK panel. A null or any other exception gets the service error label and the
     * SERVER panel.
     */
    fun showErrorState(exception: Exception? = null) {
        baseFragment.omnitureHelper.reportError(
            baseFragment.getString(R.string.services_title),
            errorLabel = if (exception is Failure.NetworkConnection) {
                itemView.context.getString(R.string.no_internet_error_message)
            } else {
                itemView.context.getString(R.string.usage_service_error_message)
            }
        )

        if (exception is Failure.NetworkConnection) {
            itemView.findViewById<InlinePanelRefreshView>(R.id.cardErrorView)
                .setErrorType(InlinePanelRefreshView.ErrorType.NETWORK)
        } else {
            itemView.findViewById<InlinePanelRefreshView>(R.id.cardErrorView)
                .setErrorType(InlinePanelRefreshView.ErrorType.SERVER)
        }
        setErrorViewVisibility()
    }

    /**
     * The error panel becomes the only visible state: the loading bar and content area are hidden.
     */
    private fun setErrorViewVisibility() {
        itemView.findViewById<InlinePanelRefreshView>(R.id.cardErrorView).show()
        ViewUtils.hide(
            itemView.findViewById<GradientLoadingBar>(R.id.cardProgress),
            itemView.findViewById<LinearLayout>(R.id.contentArea)
        )
    }


    /**
     * Shows content and hides both the loading bar and the error panel.
     */
    fun setContentViewVisibility() {
        itemView.findViewById<LinearLayout>(R.id.contentArea).show()
        ViewUtils.hide(
            itemView.findViewById<GradientLoadingBar>(R.id.cardProgress),
            itemView.findViewById<InlinePanelRefreshView>(R.id.cardErrorView)
        )
    }

    /**
     * The content area stays visible next to the loading bar, and only the error panel is hidden.
     */
    open fun showProgressState() {
        itemView.findViewById<InlinePanelRefreshView>(R.id.cardErrorView).hide()
        ViewUtils.show(
            itemView.findViewById<LinearLayout>(R.id.contentArea),
            itemView.findViewById<GradientLoadingBar>(R.id.cardProgress)
        )
    }

    /**
     * Overrides must call this. If the card data is not a Service, no view is changed.
     */
    @CallSuper
    open fun bind(dashboardCardVO: DashboardCardVO, position: Int) {
        val service = dashboardCardVO.data as? Service
        service?.let {
            itemView.findViewById<LinearLayout>(R.id.contentArea).show()
            // Holders are recycled, so alerts left over from an earlier bind are cleared here.
            ViewUtils.hide(
                itemView.findViewById<TextView>(R.id.alertMessage),
                itemView.findViewById<InformationLabelWithCtaView>(R.id.alertMessageCta)
            )

            val dividerView = itemView.findViewById<View>(R.id.dividerView)
            checkDividerLine(position, dividerView)

            // These service types have no displayable service id
            if (arrayOf(
                    "SMART_HOME",
                    "FOXTEL",
                    "SYMETIA_AIR"
                ).contains(service.type)
            ) {
                itemView.findViewById<TextView>(R.id.serviceId).hide()
            } else {
                // For example, type "FOXTEL" hides the id field. Any other type shows the id as
                // formatted by StringUtils.formatPhoneNumber for that type.
                itemView.findViewById<TextView>(R.id.serviceId).text =
                    StringUtils.formatPhoneNumber(service.serviceId, service.type)
                itemView.findViewById<TextView>(R.id.serviceId).show()
            }

            itemView.findViewById<TextView>(R.id.serviceName).text = service.name
            // The button title puts the service name in lower case into the manage_service string.
            itemView.findViewById<ButtonView>(R.id.manageServiceButton).setTitle(
                itemView.context.resources.getString(
                    R.string.manage_service,
                    it.name.toLowerCase()
                )
            )
        }

    }

    /**
     * The alert message becomes the only visible state: the content area, loading bar, error panel
     * and call-to-action alert are all hidden.
     */
    fun showError(message: String) {
        itemView.findViewById<TextView>(R.id.alertMessage).text = message
        itemView.findViewById<TextView>(R.id.alertMessage).show()
        ViewUtils.hide(
            itemView.findViewById<InformationLabelWithCtaView>(R.id.alertMessageCta),
            itemView.findViewById<InlinePanelRefreshView>(R.id.cardErrorView),
            itemView.findViewById<GradientLoadingBar>(R.id.cardProgress),
            itemView.findViewById<LinearLayout>(R.id.contentArea)
        )
    }

    /**
     * Tapping the call to action opens the bills destination through the owning fragment's nav
     * controller.
     */
    fun showErrorCta() {
        itemView.findViewById<InformationLabelWithCtaView>(R.id.alertMessageCta).show()
        itemView.findViewById<InformationLabelWithCtaView>(R.id.alertMessageCta)
            .setAlertIcon(R.drawable.ic_alert_red)
        itemView.findViewById<InformationLabelWithCtaView>(R.id.alertMessageCta)
            .setCtaOnClickListener(View.OnClickListener {
                baseFragment.findNavController().navigateWithAnim(R.id.billsDest)
            })
        ViewUtils.hide(
            itemView.findViewById<TextView>(R.id.alertMessage),
            itemView.findViewById<InlinePanelRefreshView>(R.id.cardErrorView),
            itemView.findViewById<GradientLoadingBar>(R.id.cardProgress),
            itemView.findViewById<LinearLayout>(R.id.contentArea)
        )
    }

    /**
     * This assumes baseFragment is a ServicesFragment whose view and list adapter exist. Otherwise
     * the cast or the !! throws. For example, with 5 items, position 4 hides the divider and
     * position 3 shows it.
     */
    fun checkDividerLine(position: Int, divider: View) {
        val recyclerView =
            ((baseFragment) as ServicesFragment).view!!
                .findViewById<RecyclerView>(R.id.servicesRecyclerView)
        // The last card has no divider below it
        if (position == recyclerView.adapter!!.itemCount - 1) {
            divider.hide()
        } else {
            divider.show()
        }
    }

    /**
     * Returns true and shows an alert only when status is "SUSPENDED". A davinci service gets the
     * call-to-action alert, and any other service gets the suspended message. For any other status
     * it returns false and leaves the views unchanged.
     */
    fun checkServiceSuspendedAndShowErrors(service: Service): Boolean {
        if (service.status == "SUSPENDED") {
            if (service.davinci)
                showErrorCta()
            else {
                val message = itemView.context.getString(R.string.suspended_service_message)
                showError(message)
            }
            return true
        }
        return false
    }
}
