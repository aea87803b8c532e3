/*
 * Shows each carousel entry as a round icon with a title, picking the icon and title from the
 * entry's card type and, for generic services, from the service type string. selectedService marks
 * the highlighted entry. Tapping an icon reports its position and card type to the listener, moves
 * the selection and rebinds every item so only one icon appears selected. When an entry stands for
 * more than one service, its count is appended to the title.
 */
package com.symetia.android.myt.offers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.R
import com.symetia.android.myt.serviceplan.CardType
import com.symetia.android.myt.services.model.DataPoolVO
import com.symetia.android.myt.services.model.Service

import kotlinx.android.synthetic.main.view_service_circle_item.view.*

class CircularServicesAdapter(
    private val offersFragment: OffersFragment,
    private val servicesList: List<ServicesCarouselModel>,
    private val listener: (Int, CardType) -> Unit
) : RecyclerView.Adapter<OffersServicesHolder>() {

    // Position of the highlighted item. It starts at 0, so the first entry shows as selected
    // before any tap, and only the click handler changes it.
    var selectedService = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OffersServicesHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.view_service_circle_item,
                    parent,
                    false
                )
        )


    override fun onBindViewHolder(holder: OffersServicesHolder, position: Int) {
        with(holder.itemView) {
            // Set on every bind, so after a rebind the previously selected icon is cleared as well
            // as the new one being set.
            serviceIcon.isSelected = selectedService == position
            when (servicesList[position].cardType) {
                CardType.POSTPAID_MOBILE,
                CardType.PREPAID_MOBILE,
                CardType.SUBSCRIPTION_MOBILE -> {

                    // A mobile entry holds either one Service or a DataPoolVO. For a pool, the
                    // first member's id is used, so the pool must contain at least one service.
                    val serviceId = when (servicesList[position].data) {
                        is Service -> (servicesList[position].data as Service).serviceId
                        else -> (servicesList[position].data as DataPoolVO).services[0].serviceId
                    }
                    // A null count means the service id is never given a count suffix.
                    this.setIconAndTitle(
                        null,
                        serviceId, R.drawable.ic_offers_mobile
                    )
                }
                CardType.SHARED_POSTPAID_MOBILE -> {

                    this.setIconAndTitle(
                        servicesList[position].typeCount,
                        offersFragment.resources.getString(R.string.shared_services),
                        R.drawable.ic_offers_datapool
                    )
                }

                CardType.SHARED_SUBSCRIPTION_MOBILE -> {
                    this.setIconAndTitle(
                        servicesList[position].typeCount,
                        offersFragment.resources.getString(R.string.data_pool),
                        R.drawable.ic_offers_datapool
                    )
                }


                CardType.INTERNET -> {
                    this.setIconAndTitle(
                        servicesList[position].typeCount,
                        offersFragment.resources.getString(R.string.internet_help_title),
                        R.drawable.ic_offers_internet
                    )
                }
                CardType.GENERIC_SERVICE -> {
                    // The cast requires every GENERIC_SERVICE entry to carry a Service. Only the
                    // four listed type strings set an icon and title.
                    when ((servicesList[position].data as Service).type) {
                        "WIRELESS_BROADBAND" -> {
                            this.setIconAndTitle(
                                servicesList[position].typeCount,
                                offersFragment.resources.getString(R.string.internet_help_title),
                                R.drawable.ic_offers_internet
                            )
                        }
                        "FIXED_LINE", "VOICE" -> {
                            this.setIconAndTitle(
                                servicesList[position].typeCount,
                                offersFragment.resources.getString(R.string.home_phone),
                                R.drawable.ic_offers_homephone
                            )

                        }
                        "FOXTEL" -> {
                            this.setIconAndTitle(
                                servicesList[position].typeCount,
                                offersFragment.resources.getString(R.string.foxtel),
                                R.drawable.ic_offers_foxtel
                            )

                        }
                        "SMART_HOME" -> {
                            this.setIconAndTitle(
                                servicesList[position].typeCount,
                                offersFragment.resources.getString(R.string.smart_home),
                                R.drawable.ic_offers_smart_home
                            )
                        }
                    }

                }
            }
            // The handler keeps the position from bind time. The listener runs before
            // selectedService changes, so during the callback selectedService still holds the
            // previous position. notifyDataSetChanged then rebinds all items, refreshing both the
            // old and the new selection.
            serviceIcon.setOnClickListener {
                listener(position, servicesList[position].cardType)
                selectedService = position
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = servicesList.size

    /*
    This method will set the count as suffix with the title if there are more than 1 services
     */
    private fun View.setIconAndTitle(count: Int?, titleRef: String, icon: Int) {
        // For example, count 3 and "Foxtel" give "Foxtel 3", while a count of 1 or null leaves
        // just "Foxtel".
        title.text = if (count != null && count > 1) "$titleRef $count" else titleRef
        serviceIcon.setImageResource(icon)
    }
}
