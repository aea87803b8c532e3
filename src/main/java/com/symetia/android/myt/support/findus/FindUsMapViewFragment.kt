/*
 * Shows nearby stores as map markers, or a list of localities from a location search, inside the
 * find-us screen. onCreate reads whether the map is allowed; onViewCreated either builds the map
 * or shows a turned-off notice whose button builds it later. Store responses arrive in
 * updateGeoLocationList and are kept in locationsResponse, and markers are drawn by whichever of
 * that response and onMapReady comes last. Locality results swap the map for a list in
 * updateLocalityList. A new value from eventSelectionViewModel.eventSelected triggers a fresh
 * store fetch and becomes the current store type.
 */
package com.symetia.android.myt.support.findus

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.m4b.maps.CameraUpdateFactory
import com.google.android.m4b.maps.GoogleMap
import com.google.android.m4b.maps.GoogleMapOptions
import com.google.android.m4b.maps.OnMapReadyCallback
import com.google.android.m4b.maps.SupportMapFragment
import com.google.android.m4b.maps.model.BitmapDescriptorFactory
import com.google.android.m4b.maps.model.LatLng
import com.google.android.m4b.maps.model.LatLngBounds
import com.google.android.m4b.maps.model.Marker
import com.google.android.m4b.maps.model.MarkerOptions
import com.symetia.android.myt.R
import com.symetia.android.myt.main.EventSelectionViewModel
import com.symetia.android.myt.services.model.GeoLocationDetail
import com.symetia.android.myt.services.model.GeoLocationResponse
import com.symetia.android.myt.services.model.LocalityResponse
import com.symetia.android.myt.services.util.NetworkUtil
import com.symetia.android.myt.util.Logger
import com.symetia.android.myt.util.PermissionUtil
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show

import kotlinx.android.synthetic.main.fragment_map_view.*

import java.util.ArrayList

import javax.inject.Inject

/**
 * Zoom used by addMarkers when centring on the user, before fixMapZoom replaces the view.
 */
const val MAP_ZOOM_LEVEL = 14f
/**
 * Bundle key written by newInstance and read in onCreate; the companion declares a private
 * constant with the same text, so the key is the same whichever one resolves.
 */
const val PARAM_IS_MAP_VIEW = "param_is_map_view"

class FindUsMapViewFragment : FindUsBaseFragment(), OnMapReadyCallback {

    lateinit var eventSelectionViewModel: EventSelectionViewModel
    private var googleMap: GoogleMap? = null
    /**
     * Last store response received; addMarkers unwraps it with !!, so it must be set before
     * addMarkers runs.
     */
    private var locationsResponse: GeoLocationResponse? = null

    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Current store-type filter, used for automatic fetches and handed to the store-type sheet.
     */
    private var mStoreType: String = "RETAIL"
    /**
     * When false, the turned-off notice is shown and currentLocationRetrieved does not fetch
     * stores.
     */
    private var showMapView = true

    override fun isLocationUpdatesRequired() = true

    override fun getLayoutResourceId() = R.layout.fragment_map_view

    override var locationSearchBox: Int = R.id.fp_location

    override fun getAppTrackingPageName() = "find_us_map"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With arguments that lack the key, getBoolean yields false; with no arguments at all,
            // the default true stays.
            showMapView = it.getBoolean(PARAM_IS_MAP_VIEW)
        }

        // Scoped to this fragment through ViewModelProviders.of(this), so it lives as long as the
        // fragment.
        eventSelectionViewModel = ViewModelProviders.of(this, viewModelFactory).get(EventSelectionViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findUsMapLocalityError.hide()
        if (showMapView) {
            setMapViews()
        } else {
            ViewUtils.hide(mapContainer, findUsSearchBox)
            ViewUtils.show(failureIcon, mapTurnedOffHeader, mapTurnedOffText, allowMapsButton, mapTurnedOffDescription)
        }

        allowMapsButton.setOnClickListener {
            // Stores the flag under the key shown, then undoes the turned-off state and builds the
            // map.
            preferences.edit().putBoolean("_is_find_us_data_settings_shown_key", true).apply()
            showMapView = true
            mapContainer.show()
            ViewUtils.hide(failureIcon, mapTurnedOffHeader, mapTurnedOffText, allowMapsButton, mapTurnedOffDescription)
            setMapViews()
        }

        // With a base-class search box present the filter button is hidden, though it still
        // receives the click listener below.
        if (searchBoxView != null) {
            findUsSearchFilter?.hide()
        }
        findUsSearchFilter.setOnClickListener {
            // The sheet gets the current mStoreType and this fragment as its target.
            val dialogFragment = SelectStoreTypeDialogFragment.newInstance(mStoreType)
            dialogFragment.setTargetFragment(this, 0)
            dialogFragment.show(
                requireFragmentManager(),
                "select_store_type_bottom_sheet"
            )
        }

        // Null values are ignored; the fetch uses the emitted type directly, so storing mStoreType
        // afterwards does not change that request.
        eventSelectionViewModel.eventSelected.observe(viewLifecycleOwner, Observer<String> { storeType ->
            if (storeType != null) {
                getGeoLocationsFromCurrentLocation(storeType)
                mStoreType = storeType
            }
        })
    }

    /**
     * Can run twice (on start and from the allow button); each run replaces any map fragment
     * already in mapContainer.
     */
    private fun setMapViews() {
        val options = GoogleMapOptions()
        options.run {
            compassEnabled(true)
            scrollGesturesEnabled(true)
            zoomGesturesEnabled(true)
            rotateGesturesEnabled(true)
            tiltGesturesEnabled(true)
        }

        val mapFragment = SupportMapFragment.newInstance(options)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.mapContainer, mapFragment)
            .commit()
        // The map arrives later in onMapReady; until then googleMap stays null and store responses
        // are only stored.
        mapFragment.getMapAsync(this)
        mapLayout.setPadding(0, 0, 0, 0)
    }

    override fun onMapReady(map: GoogleMap) {
        Logger.debug("Map loaded successfully and ready for rendering of markers.")
        googleMap = map
        // The my-location layer is enabled only with permission; otherwise permission is requested
        // and locationPermissionGranted enables it later.
        if (!PermissionUtil.hasLocationPermission(requireContext())) {
            PermissionUtil.requestLocationPermission(this)
        } else {
            googleMap?.isMyLocationEnabled = true
        }

        // Covers stores that arrived before the map was ready.
        if (locationsResponse != null) {
            addMarkers(googleMap!!)
        }

        googleMap?.setOnMarkerClickListener { handleMarkerClick(it) }
    }

    private fun handleMarkerClick(marker: Marker): Boolean {
        // Every marker from addMarkers carries its GeoLocationDetail as tag. Returning true
        // consumes the click, so the map's default marker behaviour does not run.
        StoreInfoDialogFragment.newInstance(marker.tag as GeoLocationDetail, currentLocation)
            .show(requireFragmentManager(), "store_info_bottom_sheet_fragment")
        return true
    }

    override fun locationPermissionGranted() {
        super.locationPermissionGranted()
        // googleMap may still be null here; onMapReady then enables the layer itself.
        googleMap?.isMyLocationEnabled = true
    }

    override fun currentLocationRetrieved() {
        super.currentLocationRetrieved()
        // Stores are fetched automatically only when no locality search code is set and no
        // locality lookup is pending. The location callback can arrive after the fragment is
        // detached, and requireContext would throw then.
        if (isAdded && showMapView && !localityViewModel.isFetchingLocality) {
            if (localityViewModel.currentSearchCode().isNullOrBlank()) {
                if (NetworkUtil.isConnected(requireContext())) {
                    getGeoLocationsFromCurrentLocation(mStoreType)
                } else {
                    // Offline: the map is hidden and the base class shows the network error
                    // screen.
                    mapContainer.hide()
                    showErrorScreen(
                        R.string.find_us_network_error_header, R.string.find_us_network_error_message,
                        R.string.find_us_network_additional_text
                    )
                }
            }
        }
    }

    override fun updateGeoLocationList(geoLocationResponse: GeoLocationResponse?) {

        // Store responses are dropped while a locality lookup is pending.
        if (localityViewModel.isFetchingLocality) return

        Logger.debug("Stores services is successful")
        clearLocationsListAdapter()
        geoLocationResponse?.let {
            // Stored even if the map is not ready yet; a null response leaves the previous markers
            // and response in place.
            locationsResponse = it
            googleMap?.let { googleMap -> addMarkers(googleMap) }
        }
    }

    override fun handleGeoLocationCallFailure() {
        super.handleGeoLocationCallFailure()
        mapContainer.hide()
        findUsListMapView.hide()
    }

    /**
     * Shows content with only the locality error visible; the list and map are both hidden.
     */
    override fun handleLocalityCallFailure() {
        showContent()
        findUsListMapView.hide()
        mapContainer.hide()
        findUsMapLocalityError.show()
    }

    /**
     * Both callers pass the same map held in googleMap, so clearing it removes old markers before
     * one marker per store is added with a bitmap icon and its detail as tag.
     */
    private fun addMarkers(map: GoogleMap) {
        val geoLocationDetails = locationsResponse!!.geoLocationDetails
        googleMap?.clear()
        for (location in geoLocationDetails) {
            val latLng = LatLng(location.geoLocation.latitude, location.geoLocation.longitude)
            val markerOptions = MarkerOptions().position(latLng).title(location.name)
            val bitmap = FindUsHelper.getStoreIconResource(location, true)
            // The icon resource is rasterised into a bitmap, since
            // BitmapDescriptorFactory.fromBitmap needs one.
            val vectorBitmap: Bitmap = ViewUtils.getBitmapFromVector(requireContext(), bitmap)
            val marker = map.addMarker(markerOptions.icon(BitmapDescriptorFactory.fromBitmap(vectorBitmap)))
            marker.tag = location
        }

        //move map camera to current location
        // Centres on the user at zoom 14 first. fixMapZoom later replaces this view with the
        // stores' bounds once the map has loaded.
        currentLocation?.let { location ->
            map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
            map.animateCamera(CameraUpdateFactory.zoomTo(MAP_ZOOM_LEVEL))
        }
        // Stores' bounds override the user-centred camera once the map has loaded.
        fixMapZoom(geoLocationDetails)
    }

    /**
     * Shows the list and hides the map and error; with no response or no results it falls through
     * to handleLocalityCallFailure, which hides the list again.
     */
    override fun updateLocalityList(locationResponse: LocalityResponse?) {
        showContent()
        findUsListMapView.show()
        ViewUtils.hide(findUsMapLocalityError, mapContainer)
        if (locationResponse != null && locationResponse.results != null) {
            // This fragment serves both as the view holders' fragment and as the click listener.
            findUsListMapView.adapter = FindUsLocalityAdapter(this, locationResponse.results!!, this)
            addRecyclerDivider(findUsListMapView)
        } else {
            handleLocalityCallFailure()
            Logger.debug("No Symetia stores retrieved.")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Later callbacks that go through googleMap?. then do nothing.
        googleMap = null
    }

    /**
     * The parameter shadows the field of the same name; only the argument decides whether the map
     * is shown again.
     */
    override fun clearLocationsListAdapter(showMapView: Boolean) {
        ViewUtils.hide(findUsMapLocalityError, findUsListMapView)
        findUsListMapView.adapter = null
        if (showMapView) {
            mapContainer.show()
        }
    }

    override fun displayLocalityList() {
        findUsListMapView.show()
        ViewUtils.hide(findUsMapLocalityError, mapContainer)
    }

    /**
     * Set Zoom level of google map based on locations
     */
    private fun fixMapZoom(localities: List<GeoLocationDetail?>) {
        val markerPoints = ArrayList<LatLng>()

        for (localityDetail in localities) {
            if (localityDetail != null) {
                markerPoints.add(LatLng(localityDetail.geoLocation.latitude, localityDetail.geoLocation.longitude))
            }
        }

        // Null entries are skipped; with no points the camera stays where addMarkers left it.
        if (markerPoints.size > 0) {

            val builder = LatLngBounds.Builder()
            for (point in markerPoints) {
                builder.include(point)
            }
            // Waits for the map to finish loading before fitting, e.g. two stores give bounds
            // spanning both with 110 px of padding on each side.
            googleMap?.setOnMapLoadedCallback {
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 110))
            }
        }
    }

    companion object {
        private const val PARAM_IS_MAP_VIEW = "param_is_map_view"
        /**
         * Method to initialize new instance of this Fragment.
         *
         * @return FindUsMapViewFragment
         */
        fun newInstance(isMapView: Boolean = true) = FindUsMapViewFragment().apply {
            // The flag is read back in onCreate.
            val bundle = Bundle()
            bundle.putBoolean(PARAM_IS_MAP_VIEW, isMapView)
            arguments = bundle
        }
    }

}
