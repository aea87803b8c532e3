/*
 * Binds an error row for one account. It makes the name and id views visible, then fills them with
 * the account nickname and with the account label followed by the formatted account id. The reload
 * button is wired to the given callback.
 */
package com.symetia.android.myt.bills

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.bills.Accounts
import com.symetia.android.myt.views.util.ViewUtils

class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(accounts: Accounts, reload: () -> Unit) {
        ViewUtils.show(
            itemView.findViewById<TextView>(R.id.customerName),
            itemView.findViewById<TextView>(R.id.customerId)
        )
        itemView.findViewById<TextView>(R.id.customerName).text =
            accounts.accountDetails.nickName

        // The text reads as the localised account label, one space, then the id as formatted by
        // BillingAccountUtils.
        itemView.findViewById<TextView>(R.id.customerId).text =
            String.format("%s %s", itemView.context.resources.getString(R.string.account),
                BillingAccountUtils.getFormattedAccountId(accounts.accountDetails.accountId))

        // The callback runs on each tap; this holder does not disable the button.
        itemView.findViewById<Button>(R.id.reload).setOnClickListener{
            reload()
        }

    }
}
