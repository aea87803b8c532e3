/*
 * Shows one info row per CustomerAction, choosing the message and the CTA from the action string.
 * Only RESUME_CUTOVER rows forward their service id to activatePortIn, which the owner assigns.
 */
package com.symetia.android.myt.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.CustomerAction
import com.symetia.android.myt.views.InformationLabelWithCtaView

class CustomerActionAdapter(private var list: List<CustomerAction>) :
    RecyclerView.Adapter<CustomerActionAdapter.CustomerActionHolder>() {

    /**
     * Defaults to a no-op, so CTA taps do nothing until the owner sets a handler.
     */
    internal var activatePortIn: ((serviceNumber: String) -> Unit) = {}

    inner class CustomerActionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val view = view.findViewById<InformationLabelWithCtaView>(R.id.simReplacementView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): CustomerActionHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.customer_action_item, parent, false)
        return CustomerActionHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CustomerActionHolder, position: Int) {
        val action = list[position].action
        // These resets run on every bind because holders are recycled; without them, a reused row
        // would keep the previous row's message and listener.
        holder.view.setHeaderIcon(R.drawable.ic_info)
        holder.view.setMessageText("")
        holder.view.setCtaOnClickListener {}
        // Any other action value gets only the header icon set here, with an empty message and an
        // inert CTA listener.
        when(action) {
            "ACTIVATE_SIM" -> {
                // ACTIVATE_SIM rows get a message but keep the inert CTA set above.
                holder.view.setMessageText(holder.itemView.resources.getString(R.string.sim_activate_alert))
            }
            "RESUME_CUTOVER" -> {
                holder.view.setMessageText(holder.itemView.resources.getString(R.string.port_in_alert))
                holder.view.setCtaOnClickListener {
                    // Reads list[position] when tapped; a null serviceId throws instead of calling
                    // activatePortIn.
                    activatePortIn.invoke(list[position].products.productAttributes.serviceId ?: throw NullPointerException())
                }
            }
        }
    }

}
