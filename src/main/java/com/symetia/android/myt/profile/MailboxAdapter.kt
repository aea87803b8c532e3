/*
 * Feeds a RecyclerView with one header row followed by one row per billing account and its
 * mailboxes. Layout resource IDs double as view types, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder agree through R.layout.mailbox_header. Position 0 is the header, and every
 * later position maps to mailboxList[position - 1]. A tap on an account's manage button passes
 * that account to onManageMailboxClick.
 */
package com.symetia.android.myt.profile

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.BanWithMailBoxes
import com.symetia.android.myt.services.model.MailBox
import com.symetia.android.myt.services.util.StringUtils
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.util.setVisibility

class MailboxAdapter(
    private val mailboxList: List<BanWithMailBoxes>,
    private val onManageMailboxClick: (BanWithMailBoxes) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class MailBoxItemViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        @SuppressLint("StringFormatInvalid")
        fun bind(banWithMailBoxes: BanWithMailBoxes) {
            view.findViewById<TextView>(R.id.banCustomName).text = banWithMailBoxes.name
            view.findViewById<TextView>(R.id.banId).text =
                StringUtils.formatBillingAccountNumber(banWithMailBoxes.ban.toString())
            // Counts all mailboxes on the account. One mailbox gets the single-mailbox text;
            // otherwise the primary mailbox is named along with how many others there are, so 3
            // mailboxes show the primary ID and 2.
            val mailboxCount = banWithMailBoxes.mailBoxes.size
            val primaryMailbox = getPrimaryMailbox(banWithMailBoxes.mailBoxes)
            view.findViewById<TextView>(R.id.mailboxMessage).text =
                if (mailboxCount == 1) view.context.getString(
                    R.string.mailbox_message_single_mailbox, primaryMailbox.id
                )
                else view.context.getString(
                    R.string.mailbox_message_multiple_mailboxes,
                    primaryMailbox.id,
                    banWithMailBoxes.mailBoxes.size - 1
                )
            view.findViewById<ButtonView>(R.id.manageMailboxButton)
                .setTitle(
                    if (mailboxCount == 1) view.context.getString(R.string.manage_mailbox)
                    else view.context.getString(R.string.manage_mailboxes)
                )
            view.findViewById<ButtonView>(R.id.manageMailboxButton)
                .setOnClickListener {
                    onManageMailboxClick(banWithMailBoxes)
                }
            // Item positions run from 1 to mailboxList.size because of the header, so the divider
            // is hidden only on the last account, for example position 3 of 3.
            view.findViewById<View>(R.id.divider).setVisibility(adapterPosition != mailboxList.size)
        }

        private fun getPrimaryMailbox(mailBoxes: List<MailBox>): MailBox {
            // Prefers the mailbox flagged primary and falls back to the first one, so the account
            // must have at least one mailbox or mailBoxes[0] throws.
            return mailBoxes.find { it.isPrimary } ?: mailBoxes[0]
        }
    }

    class MailBoxHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The header text depends on whether there is exactly one account, which onBindViewHolder
         * passes in as mailboxList.size == 1.
         */
        fun bind(singleAccount: Boolean) {
            if (singleAccount) {
                view.findViewById<TextView>(R.id.pageHeading).text =
                    view.context.getString(R.string.mailbox_management_page_heading_single_mailbox_account)
                view.findViewById<TextView>(R.id.pageDescription).text =
                    view.context.getString(R.string.mailbox_management_page_description_single_mailbox_account)
                return
            }
            view.findViewById<TextView>(R.id.pageHeading).text =
                view.context.getString(R.string.mailbox_management_page_heading_multiple_mailbox_account)
            view.findViewById<TextView>(R.id.pageDescription).text =
                view.context.getString(R.string.mailbox_management_page_description_multiple_mailbox_account)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is itself the layout ID from getItemViewType, so it is inflated directly.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.mailbox_header) {
            MailBoxHeaderViewHolder(view)
        } else {
            MailBoxItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MailBoxHeaderViewHolder) {
            holder.bind(mailboxList.size == 1)
            return
        }

        if (holder is MailBoxItemViewHolder) {
            // Subtracts one to skip the header, so position 1 binds mailboxList[0].
            holder.bind(mailboxList[position - 1])
            return
        }
    }

    override fun getItemCount(): Int {
        // The extra row is for the header, so an empty list still shows the header alone.
        return mailboxList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return R.layout.mailbox_header
        return R.layout.mailbox_item
    }
}
