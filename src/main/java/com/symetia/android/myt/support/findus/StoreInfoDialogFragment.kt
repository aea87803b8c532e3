/*
 * Shows a modal card for one store: it reads the store detail and an optional current location
 * from its arguments, then fills the icon, name, address and distance views once the view exists.
 * newInstance must be the way it is built, because onCreate expects the detail entry to be in the
 * arguments. Two buttons lead onward: one opens the store detail screen with the same two values,
 * the other hands the store's coordinates to FindUsHelper for directions.
 */
package com.symetia.android.myt.support.findus

import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import com.symetia.android.myt.R
import com.symetia.android.myt.main.ModalBaseFragment
import com.symetia.android.myt.services.model.GeoLocationDetail
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.ButtonView

class StoreInfoDialogFragment : ModalBaseFragment() {

    /**
     * Set only in onCreate from the arguments; onViewCreated and openStoreDetailsFragment read it,
     * so it must be set before the view is built.
     */
    private lateinit var locationDetail: GeoLocationDetail
    /**
     * Null when no location was given; then no distance is shown.
     */
    private var currentLocation: Location? = null

    companion object {
        private const val PARAM_LOCATION_DETAIL = "param_geo_location_detail"
        /**
         * Despite the name, this key stores the current Location, not a search term.
         */
        private const val PARAM_LOCATION_SEARCH_TERM = "param_current_location"

        fun newInstance(
            locationDetail: GeoLocationDetail,
            currentLocation: Location?
        ): StoreInfoDialogFragment =
            StoreInfoDialogFragment().apply {
                arguments = Bundle().apply {
                    this.putParcelable(PARAM_LOCATION_DETAIL, locationDetail)
                    this.putParcelable(PARAM_LOCATION_SEARCH_TERM, currentLocation)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            // The double-bang throws if the detail entry is missing, so the store detail is
            // required while the location is not.
            locationDetail = getParcelable(PARAM_LOCATION_DETAIL)!!
            // May stay null, which is allowed and handled in onViewCreated.
            currentLocation = getParcelable(PARAM_LOCATION_SEARCH_TERM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.storeTypeIconView).apply {
            this.setImageResource(
                FindUsHelper.getStoreIconResource(
                    locationDetail
                )
            )
        }

        requireView().findViewById<TextView>(R.id.storeNameView).apply {
            this.text = locationDetail.name
        }

        requireView().findViewById<TextView>(R.id.addressView).apply {
            this.text = locationDetail.address.toString()
        }

        // Without a location the distance view keeps whatever text the layout gives it.
        currentLocation?.let {
            requireView().findViewById<TextView>(R.id.distanceView).apply {
                this.text = getString(
                    R.string.find_us_distance_label,
                    locationDetail.getDistanceString(it)
                )
            }
        }

        requireView().findViewById<ButtonView>(R.id.viewDetailButton)
            .setOnClickListener {
                openStoreDetailsFragment()
            }

        requireView().findViewById<ButtonView>(R.id.getDirectionsButton)
            .setOnClickListener {
                FindUsHelper.launchGoogleMapsForDirections(
                    view.context,
                    locationDetail.geoLocation.latitude,
                    locationDetail.geoLocation.longitude
                )
            }
    }

    fun openStoreDetailsFragment() {
        // Passes the detail and location under the same keys this fragment reads, so the target
        // screen gets the values this card was given.
        findNavController().navigateWithAnim(R.id.storeDetail, Bundle().apply {
            putParcelable(PARAM_LOCATION_DETAIL, locationDetail)
            putParcelable(PARAM_LOCATION_SEARCH_TERM, currentLocation)
        })
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_store_info_layout

    override fun getAppTrackingPageName(): String = "store_info"
}
