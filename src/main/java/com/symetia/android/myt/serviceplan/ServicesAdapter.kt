/*
 * Feeds a RecyclerView of dashboard cards from the mutable list it is given. Each card's CardType
 * ordinal becomes its view type. onCreateViewHolder maps that view type to a layout and a holder
 * class, and onBindViewHolder hands the card and its position to the chosen holder. addOrderCard
 * can put one order card at the top of that same list and notify the view, so the list passed in
 * is the one the adapter keeps reading.
 */
package com.symetia.android.myt.serviceplan

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.serviceplan.hardware.AddHardwareViewHolder
import com.symetia.android.myt.serviceplan.internet.InternetServiceViewHolder
import com.symetia.android.myt.serviceplan.noservice.NoServiceViewHolder
import com.symetia.android.myt.serviceplan.orderservice.OrderServiceViewHolder
import com.symetia.android.myt.serviceplan.prepaid.PrepaidServiceViewHolder
import com.symetia.android.myt.serviceplan.subscriptionmobile.MobileServiceViewHolder
import com.symetia.android.myt.serviceplan.subscriptionmobile.SharedMobileServiceViewHolder
import com.symetia.android.myt.services.model.Order

class ServicesAdapter(
    private val servicesFragment: ServicesFragment,
    private val cardVOList: MutableList<DashboardCardVO>,
    private val preferences: SharedPreferences
) : RecyclerView.Adapter<DashboardViewHolder>() {

    /**
     * This value stays 0 in the code here, so order cards are always inserted at the top.
     */
    private var ORDER_CARD_INDEX = 0

    /**
     * viewType is the ordinal returned by getItemViewType. Postpaid and subscription mobile share
     * one holder, and the shared variants of both use the shared subscription layout. Any type not
     * matched here gets a plain DashboardViewHolder with service_card_layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        return when {
            CardType.ORDER.ordinal == viewType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.dashboard_order_status_card, parent, false)
                // Every branch casts servicesFragment to BaseFragment, so ServicesFragment must
                // extend it.
                OrderServiceViewHolder(view, servicesFragment as BaseFragment)
            }
            CardType.POSTPAID_MOBILE.ordinal == viewType || CardType.SUBSCRIPTION_MOBILE.ordinal == viewType -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.dashboard_service_base_card, parent, false)
                MobileServiceViewHolder(view, servicesFragment as BaseFragment)
            }
            CardType.SHARED_POSTPAID_MOBILE.ordinal == viewType || CardType.SHARED_SUBSCRIPTION_MOBILE.ordinal == viewType -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.shared_subscription_card, parent, false)
                SharedMobileServiceViewHolder(view, servicesFragment as BaseFragment)
            }
            CardType.PREPAID_MOBILE.ordinal == viewType -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.dashboard_service_base_card, parent, false)
                PrepaidServiceViewHolder(view, servicesFragment as BaseFragment)
            }
            CardType.INTERNET.ordinal == viewType -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.dashboard_service_base_card, parent, false)
                InternetServiceViewHolder(view, servicesFragment as BaseFragment)
            }
            CardType.GENERIC_SERVICE.ordinal == viewType -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.dashboard_service_base_card, parent, false)
                GenericServiceViewHolder(view, servicesFragment as BaseFragment)
            }
            CardType.NO_SERVICES.ordinal == viewType -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.dashboard_service_base_card, parent, false)
                // Only the no-services holder receives the shared preferences.
                NoServiceViewHolder(view, servicesFragment as BaseFragment, preferences)
            }
            CardType.ADD_HARDWARE.ordinal == viewType -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.dashboard_add_hardware_card_layout, parent, false)
                AddHardwareViewHolder(view, servicesFragment as BaseFragment)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.service_card_layout, parent, false)
                DashboardViewHolder(view, servicesFragment as BaseFragment)
            }
        }
    }

    override fun getItemCount(): Int {
        return cardVOList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The returned value must match the ordinal checks in onCreateViewHolder, which tie the
        // view type to CardType's declaration order.
        return cardVOList[position].type.ordinal
    }

    override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {
        holder.bind(cardVOList[position], position)
    }

    /**
     * An empty list adds nothing. Several orders collapse into one card holding their count, and a
     * single order becomes a card holding that order. Example: 3 orders give
     * DashboardCardVO(ORDER, 3).
     */
    fun addOrderCard(orderCardList: List<Order>) {
        if (orderCardList.isEmpty())
            return
        val orderCardVO =
            if (orderCardList.size > 1) DashboardCardVO(
                CardType.ORDER,
                orderCardList.size
            ) else DashboardCardVO(CardType.ORDER, orderCardList[0])
        // The card is inserted only when the list is non-empty and its top card is not already an
        // order card. Repeated calls therefore never stack order cards, and an empty card list
        // gets none.
        if (cardVOList.size > 0 && CardType.ORDER != cardVOList[0].type) {
            cardVOList.add(ORDER_CARD_INDEX, orderCardVO)
            // One card more: the list reports an insert, so the cards below move down.
            notifyItemInserted(ORDER_CARD_INDEX)
        }
    }
}
