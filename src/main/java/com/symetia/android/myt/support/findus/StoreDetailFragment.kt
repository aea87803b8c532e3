/*
 * Shows the details of one store taken from its fragment arguments: name, address, an optional
 * distance from the user, working hours, and call and directions buttons. onCreate reads the
 * GeoLocationDetail and optional current Location from the arguments, and onViewCreated fills the
 * layout from them. The hours list is handed to StoreWorkingHoursAdapter when it is present.
 */
package com.symetia.android.myt.support.findus

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.services.model.GeoLocationDetail
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.hide

@Suppress("UnnecessaryVariable")
class StoreDetailFragment : BaseFragment() {

    /**
     * Assigned only when arguments exist, yet onViewCreated reads it unconditionally, so the
     * fragment must be created with PARAM_GEO_LOCATION_DETAIL set.
     */
    private lateinit var locationDetail: GeoLocationDetail
    private var currentLocation: Location? = null

    public override fun getAppTrackingPageName() = "store_details"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The cast throws if the stored Parcelable is not a GeoLocationDetail.
            locationDetail = requireArguments()
                    .getParcelable<Parcelable>(PARAM_GEO_LOCATION_DETAIL) as GeoLocationDetail

            // Optional; stays null when the caller supplies no current location.
            currentLocation = arguments?.getParcelable(PARAM_CURRENT_LOCATION)
        }
    }

    override fun getLayoutResourceId() = R.layout.fragment_store_detail_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.storeNameView).text =
                locationDetail.name
        requireView().findViewById<TextView>(R.id.addressView).text =
                locationDetail.address.toString()
        // The distance label is filled only when a current location was passed; otherwise
        // distanceView keeps its layout text.
        currentLocation?.let { location ->
            requireView().findViewById<TextView>(R.id.distanceView)
                    .text = getString(R.string.find_us_distance_label,
                    locationDetail.getDistanceString(location))
        }

        requireView().findViewById<ButtonView>(R.id.callStoreButton)
                .setOnClickListener {
                    // Uses the phone value exactly as it is stored on the detail.
                    ViewUtils.phoneCall(view.context, locationDetail.phone)
                }
        requireView().findViewById<ButtonView>(R.id.getDirectionsButton)
                .setOnClickListener {
                    // Passes the store's coordinates so that the helper can open directions to
                    // them.
                    FindUsHelper.launchGoogleMapsForDirections(
                        view.context,
                        locationDetail.geoLocation.latitude,
                        locationDetail.geoLocation.longitude
                    )
                }
        val operatingHoursList = locationDetail.operatingHoursList
        // When there are no hours only the title is hidden; the RecyclerView is left without an
        // adapter.
        if (operatingHoursList != null) {
            requireView().findViewById<RecyclerView>(R.id.workingHoursRecyclerView)
                    .adapter = StoreWorkingHoursAdapter(operatingHoursList)
        } else {
            requireView().findViewById<TextView>(R.id.workingHoursTitle).hide()
        }
    }

    companion object {
        /**
         * Argument keys shared by whoever builds this fragment's arguments and by onCreate, which
         * reads them.
         */
        const val PARAM_GEO_LOCATION_DETAIL = "param_geo_location_detail"
        const val PARAM_CURRENT_LOCATION = "param_current_location"
    }
}
