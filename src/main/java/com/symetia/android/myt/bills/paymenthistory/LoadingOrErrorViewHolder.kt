/*
 * Binds the list row that stands for a pending page, a failed page or the end of the history, and
 * picks its content from the row's viewType and message. A row whose viewType is not "error" shows
 * only the loading bar. An "error" row hides the bar and then, depending on its message, shows
 * either a retry label wired to the reload callback or the info panel, and reports the matching
 * analytics event either way. Views are looked up inside itemView on every bind, so the show and
 * hide calls on each path reset a recycled holder.
 */
package com.symetia.android.myt.bills.paymenthistory

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.services.model.bills.PaymentTransactionsByMonth
import com.symetia.android.myt.views.GradientLoadingBar
import com.symetia.android.myt.views.InformationLabelWithCtaView
import com.symetia.android.myt.views.InformationPanelView
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show

class LoadingOrErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        baseFragment: BaseFragment,
        paymentTransactionsByMonths: PaymentTransactionsByMonth,
        reload: () -> Unit
    ) {
        if (paymentTransactionsByMonths.viewType == "error") {
            itemView.findViewById<InformationLabelWithCtaView>(R.id.progressiveLoadError).show()
            itemView.findViewById<GradientLoadingBar>(R.id.progressBar).hide()
            // Only the downstream error message gets a retry action; any other message on an error
            // row is treated as the end of the list, as the "end of past payments" action name
            // reported below shows.
            if (paymentTransactionsByMonths.message == ERROR_MSG_DOWNSTREAM_ERROR) {
                baseFragment.omnitureHelper.reportLoad(
                    "error",
                    itemView.resources.getString(R.string.past_payments),
                    itemView.resources.getString(R.string.payment_history_progressive_load_error),
                    hashMapOf<String, Any>("eventInfo.events" to "error")
                )
                itemView.findViewById<InformationLabelWithCtaView>(R.id.progressiveLoadError).show()
                itemView.findViewById<InformationPanelView>(R.id.progressiveLoadInfo).hide()
                // The reload callback is the adapter's loadMoreListener, so tapping retry asks the
                // fragment for the next page again.
                itemView.findViewById<InformationLabelWithCtaView>(R.id.progressiveLoadError)
                    .setCtaOnClickListener { reload() }
                setInfoIcon()
            } else {
                baseFragment.omnitureHelper.reportLoad(
                    "screenLoaded",
                    itemView.resources.getString(R.string.past_payments),
                    itemView.resources.getString(R.string.no_payment_to_show),
                    hashMapOf<String, Any>("pageInfo.actionName" to "end of past payments")
                )
                itemView.findViewById<InformationLabelWithCtaView>(R.id.progressiveLoadError).hide()
                itemView.findViewById<InformationPanelView>(R.id.progressiveLoadInfo).show()
                setInfoIcon()
            }
        } else {
            itemView.findViewById<InformationLabelWithCtaView>(R.id.progressiveLoadError).hide()
            itemView.findViewById<InformationPanelView>(R.id.progressiveLoadInfo).hide()
            itemView.findViewById<GradientLoadingBar>(R.id.progressBar).show()
        }
    }

    /**
     * Swaps the error label's alert icon for the info drawable; both error-row paths call it.
     */
    private fun setInfoIcon() {
        itemView.findViewById<InformationLabelWithCtaView>(R.id.progressiveLoadError)
            .setAlertIcon(R.drawable.ic_info)
    }

    companion object PaymentHistoryErrorMsg {
        const val ERROR_MSG_DOWNSTREAM_ERROR = "downstream error"
        const val ERROR_MSG_NO_PAYMENT_HISTORY = "no payment history"
    }
}
