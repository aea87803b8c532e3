/*
 * Fills one charge row from a Charge: the description, the optional summary and period lines, the
 * publisher ABN and contact rows, the amount, and the credit and GST markers. bind is called again
 * whenever a recycled row is reused, so every view it touches is set or toggled on each call and
 * none keeps the previous charge's state.
 */
package com.symetia.android.myt.bills.digitalreceipt

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.bills.Charge
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.setTextOrHide
import com.symetia.android.myt.views.util.setVisibility
import kotlinx.android.synthetic.main.digital_receipt_charge_item.view.*

class ChargesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(charge: Charge) {
        with(itemView) {
            chargeDescription.text = charge.description
            chargeDescDetail.setTextOrHide(charge.chargeMetaData?.summary.orEmpty())
            chargeDate.setTextOrHide(charge.periodDescription)
            // The description is set plainly first and only replaced here when units exceeds one,
            // e.g. units 3 and description "Data pack" give "3 x Data pack".
            if (charge.units > 1) {
                chargeDescription.text =
                    String.format("%d x %s", charge.units, charge.description)
            }

            if (!charge.descriptionURL.isNullOrEmpty())
                chargeDescription.enableTextAsLinkClickable(
                    textLinkValue = charge.description,
                    textLinkUrlValue = charge.descriptionURL,
                    underlinable = true
                )

            // The ABN label and value are shown together only for a non-empty ABN, otherwise both
            // are hidden.
            if (!charge.chargeMetaData?.publisherABN.isNullOrEmpty()) {
                ViewUtils.show(abnText, abnNumber)
                abnNumber.text = charge.chargeMetaData?.publisherABN
            } else {
                ViewUtils.hide(abnText, abnNumber)
            }

            if (!charge.chargeMetaData?.publisherContactNumber.isNullOrEmpty()) {
                ViewUtils.show(phoneIcon, phoneNumber)
                phoneNumber.text = charge.chargeMetaData?.publisherContactNumber.orEmpty()
            } else {
                ViewUtils.hide(phoneIcon, phoneNumber)
            }

            chargeAmount.text =
                itemView.resources.getString(
                    R.string.dollar_amount,
                    charge.totalAmountDisplay.valueInDollar
                )
            chargeAmountCredit.setVisibility(charge.isCredit)
            // The extra amount description is shown only when gstFlag is false.
            chargeAmountDesc.setVisibility(!charge.gstFlag)
        }
    }
}
