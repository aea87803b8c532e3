/*
 * Shows ticket offers in a RecyclerView. Each row is inflated from the same layout and filled with
 * the offer's image and title. A tap is sent out through a callback that the host screen can
 * replace. The callback receives the offer's content key, its title and a fixed localized label,
 * so the host decides what happens next.
 */
package com.symetia.android.myt.offers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.views.IconWithTitleView
import com.symetia.android.myt.views.util.ViewUtils

class ThanksTicketsAdapter(
    private val context: Context,
    private val ticketsList: List<ThanksTickets>
) : RecyclerView.Adapter<ThanksTicketsHolder>() {

    /**
     * Defaults to a no-op, so taps do nothing until a host assigns it. The arguments arrive in
     * order: content key, title, then the thanks-tickets label.
     */
    var onOffersItemClicked: (String, String, String) -> Unit = { _, _, _ -> }

    override fun getItemCount() = ticketsList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ThanksTicketsHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.view_thanks_tickets, parent, false)
    )

    override fun onBindViewHolder(
        holder: ThanksTicketsHolder,
        position: Int
    ) {
        with(holder) {
            // The safe call skips binding entirely when the inflated row has no view with this id.
            itemView.findViewById<IconWithTitleView>(R.id.thanksTicketsCard)?.apply {
                // The image name is turned into a drawable resource id by name at bind time,
                // rather than stored in the model as an id.
                setImage(
                    ViewUtils.getDrawableResourceId(
                        this@ThanksTicketsAdapter.context,
                        ticketsList[position].imageName
                    )
                )
                setText(ticketsList[position].title)
                // The listener is replaced on every bind, so a recycled row only ever reports the
                // offer it is currently showing.
                setOnClickListener {
                    onOffersItemClicked(
                        ticketsList[position].cmsKey,
                        ticketsList[position].title,
                        this@ThanksTicketsAdapter.context.getString(R.string.thanks_tickets)
                    )
                }
            }
        }
    }
}
