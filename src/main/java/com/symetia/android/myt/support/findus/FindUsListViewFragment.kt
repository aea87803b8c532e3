/*
 * Shows stores or locality suggestions as a list in one recycler view, driven by the shared search
 * and location state from the base fragment. A location fix with no active search loads stores
 * near the user, or shows a network error when offline. Typed searches replace the list with
 * localities, and a tapped store opens its detail screen with the store and the current location
 * as arguments.
 */
package com.symetia.android.myt.support.findus

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.GeoLocationDetail
import com.symetia.android.myt.services.model.GeoLocationResponse
import com.symetia.android.myt.services.model.LocalityResponse
import com.symetia.android.myt.services.util.NetworkUtil
import com.symetia.android.myt.util.Logger
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show

class FindUsListViewFragment : FindUsBaseFragment() {

    override var locationSearchBox: Int = R.id.findUsSearchBoxListView

    private var geoLocations: List<GeoLocationDetail>? = null

    override fun getAppTrackingPageName(): String {
        return "find_us_list"
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_findus_list_view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (searchBoxView != null) {
            requireView().findViewById<TextView>(R.id.findUsSearchFilter)?.hide()
        }
        requireView().findViewById<View>(R.id.findUsListLocalityError).hide()
    }

    override fun updateGeoLocationList(geoLocationResponse: GeoLocationResponse?) {
        // Store responses are dropped while a locality search is in progress, so they cannot
        // replace the suggestions the user is looking at.
        if (localityViewModel.isFetchingLocality) {
            return
        }
        showContent()
        geoLocationResponse?.geoLocationDetails?.let {
            with(requireView().findViewById<RecyclerView>(R.id.findUsListView)) {
                adapter = FindUsStoresAdapter(this@FindUsListViewFragment,
                                              it.sortedWith(DistanceComparator(myLocation = null)))
                (adapter as FindUsStoresAdapter).onStoresItemClick = { geoLocationDetail ->
                    onStoresItemClick(geoLocationDetail)
                }
                addRecyclerDivider(requireView().findViewById<RecyclerView>(R.id.findUsListView))
            }
            geoLocations = it
            return
        }
        // A response without a store list is treated as a failure and shows the server error
        // screen.
        Logger.debug("No Example stores retrieved.")
        handleGeoLocationCallFailure()
    }

    override fun handleGeoLocationCallFailure() {
        super.handleGeoLocationCallFailure()
        requireView().findViewById<RecyclerView>(R.id.findUsListView).adapter = null
        showContent()
    }

    override fun handleLocalityCallFailure() {
        showContent()
        requireView().findViewById<RecyclerView>(R.id.findUsListView).adapter = null
        // Locality failures keep the search box and show an inline error, whereas store failures
        // use the full error screen.
        requireView().findViewById<View>(R.id.findUsListLocalityError).show()
    }

    override fun updateLocalityList(localityResponse: LocalityResponse?) {
        requireView().findViewById<View>(R.id.findUsListLocalityError).hide()
        showContent()
        localityResponse?.results?.let {
            // This fragment is both the adapter's first argument and its item-click listener, so a
            // tap reaches onLocalityItemClick in the base fragment.
            requireView().findViewById<RecyclerView>(R.id.findUsListView).adapter = FindUsLocalityAdapter(this@FindUsListViewFragment, it, this@FindUsListViewFragment)
            addRecyclerDivider(requireView().findViewById<RecyclerView>(R.id.findUsListView))
            return
        }
        Logger.debug("No Example stores retrieved.")
        handleLocalityCallFailure()
    }

    override fun currentLocationRetrieved() {
        super.currentLocationRetrieved()
        if (isAdded) {
            // Nearby stores load only while the fragment is attached, no locality fetch is running
            // and the search code is blank, so a location fix does not override a search the user
            // typed.
            if (!localityViewModel.isFetchingLocality && localityViewModel.currentSearchCode().isNullOrBlank()) {
                if (NetworkUtil.isConnected(requireContext())) {
                    showLoadingScreen()
                    getGeoLocationsFromCurrentLocation()
                } else {
                    showErrorScreen(R.string.find_us_network_error_header,
                                    R.string.find_us_network_error_message,
                                    R.string.find_us_network_additional_text)
                }
            }
        }
    }

    /**
     * showMapView has no effect on this page: the list and the locality error are always cleared.
     */
    override fun clearLocationsListAdapter(showMapView: Boolean) {
        requireView().findViewById<View>(R.id.findUsListLocalityError).hide()
        requireView().findViewById<RecyclerView>(R.id.findUsListView).adapter = null
    }

    override fun displayLocalityList() {
        requireView().findViewById<View>(R.id.findUsListLocalityError).hide()
    }

    private fun onStoresItemClick(locationDetail: GeoLocationDetail?) {
        // Passes the tapped store and the current location, which may still be null, to the store
        // detail destination.
        findNavController().navigateWithAnim(R.id.storeDetail, Bundle().apply {
            putParcelable("param_geo_location_detail", locationDetail)
            putParcelable("param_current_location", currentLocation)
        })
    }
}
