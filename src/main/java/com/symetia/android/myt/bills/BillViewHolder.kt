/*
 * Fills one bill list row from an Accounts object and wires its buttons. bind first asks
 * PaymentStatusViewHelper for a status bundle, then uses that bundle to show or hide the status,
 * due date, credit label, info strip and download or view controls. The first invoice summary
 * supplies the size label through getBillSize. The view and pay taps navigate to bill history,
 * with the account as a parcelable, or to payment settings.
 */
package com.symetia.android.myt.bills

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.util.CollectionUtils
import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.bills.Accounts
import com.symetia.android.myt.services.model.bills.InvoiceSummary
import com.symetia.android.myt.services.util.DateUtil
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.StripType
import com.symetia.android.myt.views.util.ViewUtils
import kotlinx.android.synthetic.main.bill_item.view.*
import kotlin.math.abs

class BillViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set from bind and read by the download click handler; it is lateinit, so reading it before
     * any bind throws.
     */
    lateinit var listener: (Accounts) -> Unit

    fun bind(
        accounts: Accounts,
        downLoadPDFaction: (Accounts) -> Unit,
        context: Context
    ) {
        itemView.customerName.text = accounts.accountDetails.nickName
        // The label is the account string followed by the grouped id, so id 1234567890 shows as
        // "account 123 4567 890".
        itemView.customerId.text = String.format("%s %s", itemView.context.resources.getString(R.string.account), BillingAccountUtils.getFormattedAccountId(accounts.accountDetails.accountId))

        listener = downLoadPDFaction
        // This one helper result decides most of the visibility below; an empty status hides the
        // label instead of leaving blank text.
        val textWithStyle = PaymentStatusViewHelper().getBillStatusAndStyle(accounts, context)
        if(TextUtils.isEmpty(textWithStyle.status)) {
            ViewUtils.hide(itemView.paymentStatus)
        } else {
            ViewUtils.show(itemView.paymentStatus)
            itemView.paymentStatus.text = textWithStyle.status
            itemView.paymentStatus.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    textWithStyle.style.color
                )
            )
        }
        if (textWithStyle.dateViewVisible) {
            // The due string resource is used as a format pattern, with the formatted due date as
            // its only argument.
            val dateText = String.format(context.getString(R.string.due),
                DateUtil.getContractEndDate(accounts.accountBalanceSummary.billDueDate))
            ViewUtils.show(itemView.paymentDate)
            itemView.paymentDate.text = dateText
        } else {
            ViewUtils.hide(itemView.paymentDate)
        }
        itemView.payButton.text = textWithStyle.payBtnText
        // abs drops the sign, so balances of -12.5 and 12.5 both show as "$12.50".
        itemView.paymentAmount.text =
            String.format("$%.2f", abs(accounts.accountBalanceSummary.totalBalance))

        // Each bind replaces the click handlers, so a recycled row acts on the account it now
        // shows rather than an earlier one.
        itemView.downloadBill.setOnClickListener { listener(accounts) }

        itemView.viewBill.setOnClickListener {
            itemView.findNavController()
                .navigateWithAnim(R.id.billHistoryDest, Bundle().apply {
                    // The whole account travels to bill history as a parcelable under the key
                    // param_account.
                    putParcelable("param_account", accounts)
                })
        }

        itemView.payButton.setOnClickListener {
            itemView.findNavController()
                .navigateWithAnim(R.id.paymentSettingsDest)
        }

        if (textWithStyle.creditViewVisible) {
            ViewUtils.show(itemView.paymentAmountCredit)
        } else {
            ViewUtils.hide(itemView.paymentAmountCredit)
        }
        if(TextUtils.isEmpty(textWithStyle.copyText)){
            ViewUtils.hide(itemView.paymentInfo)
        }else {
            ViewUtils.show(itemView.paymentInfo)
            itemView.paymentInfo.setMessageText(textWithStyle.copyText)
            itemView.paymentInfo.setStripColor(StripType.STRIP_INFO)
        }
        if (CollectionUtils.isEmpty(accounts.invoiceSummaries)) {
            ViewUtils.hide(itemView.downloadBillSize)
        } else {
            // Only the first invoice summary supplies the size; the !! holds because the empty
            // check above also returns true for a null list.
            accounts.invoiceSummaries!![0].let { invoice ->
                val size = getBillSize(invoice)
                if (size != null) {
                    itemView.downloadBillSize.text = size
                    ViewUtils.show(itemView.downloadBillSize)
                } else {
                    ViewUtils.hide(itemView.downloadBillSize)
                }
            }
        }
        if (textWithStyle.groupHideFirstBill) {
            // Runs after the size step, so when groupHideFirstBill is false it hides
            // downloadBillSize even if a size was just set; when true the size keeps the
            // visibility set above.
            ViewUtils.show(itemView.downloadBill, itemView.viewBill)
        }else{
            // This also hides downloadBillSize, so it overrides the size step above.
            ViewUtils.hide(*arrayOf(itemView.downloadBill, itemView.downloadBillSize, itemView.viewBill))
        }


    }


    /**
     * Formats the document size of the invoice together with its unit.
     * @param invoiceSummary the invoice to read the size from
     * @return the formatted size, or null when size or unit is missing
     */
    private fun getBillSize(invoiceSummary: InvoiceSummary): String? {
        // Safe calls give null when invoiceMetaData is missing, which leads to the null return
        // below.
        val billSize = invoiceSummary.invoiceMetaData?.documentSize
        val billSizeUnit = invoiceSummary.invoiceMetaData?.documentSizeUnit
        // A negative size, or a null or empty unit, gives null, and the caller then hides the
        // size label.
        return if (billSize != null && billSize >= 0 && !TextUtils.isEmpty(
                billSizeUnit
            )
        ) {
            // A size of 1.5 with unit MB gives "(1.50MB)", with no space before the unit.
            String.format("(%.2f%s)",
                billSize, billSizeUnit)
        } else {
            null
        }
    }
}
