/*
 * Lists stores in a RecyclerView for the list-view fragment. Each row shows the store's name,
 * address, distance from the fragment's current location and a type icon; tapping a row hands the
 * store to onStoresItemClick, which the owner must assign.
 */
package com.symetia.android.myt.support.findus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.GeoLocationDetail

class FindUsStoresAdapter(
    private val findUsListViewFragment: FindUsListViewFragment,
    private val stores: List<GeoLocationDetail>
) : RecyclerView.Adapter<FindUsStoresAdapter.StoresViewHolder>() {

    /**
     * Must be assigned before any row is tapped, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onStoresItemClick: (GeoLocationDetail) -> Unit
    /**
     * Starts as a lambda that does nothing until the owner replaces it.
     */
    internal var startFragmentHandler: (fragment: Fragment, addToBackStack: Boolean) -> Unit = { _, _ ->
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoresViewHolder {
        return StoresViewHolder(
            findUsListViewFragment, LayoutInflater.from(parent.context).inflate(
                R.layout.view_findus_stores_listitem,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return stores.size
    }

    override fun onBindViewHolder(holder: StoresViewHolder, position: Int) {
        holder.bind(stores[position])
    }

    /**
     * Inner, so bind can reach the adapter's onStoresItemClick; the fragment is passed in for
     * currentLocation and string lookup.
     */
    inner class StoresViewHolder(
        private val findUsListViewFragment: FindUsListViewFragment,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(geoLocationDetail: GeoLocationDetail) {
            itemView.findViewById<TextView>(R.id.storeNameView).text = geoLocationDetail.name
            itemView.findViewById<TextView>(R.id.storeAddressView).text =
                geoLocationDetail.address.toString()
            // The distance is measured from currentLocation, and left blank while none is known.
            itemView.findViewById<TextView>(R.id.distanceView).text =
                findUsListViewFragment.currentLocation?.let {
                    findUsListViewFragment.getString(
                        R.string.find_us_distance_label,
                        geoLocationDetail.getDistanceString(it)
                    )
                }
            // Uses the one-argument helper overload, whereas the map markers pass true as a second
            // argument.
            itemView.findViewById<ImageView>(R.id.storeTypeIconView).setImageResource(
                FindUsHelper.getStoreIconResource(
                    geoLocationDetail
                )
            )
            // Set on every bind, so a recycled row reports the store it currently shows.
            itemView.setOnClickListener {
                onStoresItemClick(geoLocationDetail)
            }
        }
    }

}
