/*
 * Shared base for the find-us map and list pages. It gets the device location, lets the user type
 * a suburb or postcode, and hands locality and store results to hooks that subclasses implement.
 * The locality and store view models are scoped to the parent fragment, so both tab pages share
 * one search code, one current location and one set of responses. A location comes from the last
 * known fix on every resume and, when a subclass opts in, from periodic updates filtered by
 * distance. Text long enough starts a locality lookup, and picking a locality requests stores
 * around its centre point.
 */
package com.symetia.android.myt.support.findus

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.EventsViewModel
import com.symetia.android.myt.services.model.GeoLocationResponse
import com.symetia.android.myt.services.model.LocalityDetail
import com.symetia.android.myt.services.model.LocalityRequest
import com.symetia.android.myt.services.model.LocalityResponse
import com.symetia.android.myt.util.Logger
import com.symetia.android.myt.util.PermissionUtil
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.views.InformationLabelWithCtaView
import com.symetia.android.myt.views.RecyclerDivider
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.hideKeyboard
import com.symetia.android.myt.views.util.invisible
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.util.ViewUtils

/**
 * Shortest gap between periodic location updates, in milliseconds (15 seconds).
 */
const val CURRENT_LOCATION_FASTEST_INTERVAL = 15000L

/**
 * Requested gap between periodic location updates, in milliseconds (30 seconds).
 */
const val CURRENT_LOCATION_REFRESH_INTERVAL = 30000L

/**
 * Minimum movement in metres, as measured by Location.distanceBetween, before a periodic update
 * replaces the current location.
 */
const val MIN_DISTANCE = 800

abstract class FindUsBaseFragment : BaseFragment(), LocalityItemClickListener {

    /**
     * View id of the search box container in the subclass layout. searchBoxView looks it up, and
     * most search-box styling is skipped when that view is absent.
     */
    abstract var locationSearchBox: Int
    lateinit var localityViewModel: LocalityViewModel
    lateinit var geoLocationsViewModel: GeoLocationsViewModel
    lateinit var eventsViewModel: EventsViewModel
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Text shorter than this only updates the shared search code. Text of this length or longer
     * starts a locality lookup.
     */
    private val MIN_INPUT_LENGTH = 4
    /**
     * Copied from the shared view model by an observer registered in onViewCreated. It stays null
     * until a fix has been published.
     */
    var currentLocation: Location? = null
    /**
     * Becomes true once location permission is known to be held. resetSearchBox requests a
     * location only when this is true.
     */
    var permissionGranted = false
    /**
     * Set up only when isLocationUpdatesRequired is true in onCreate. requestCurrentLocation reads
     * it only in that same case.
     */
    lateinit var locationRequest: LocationRequest

    abstract fun updateLocalityList(localityResponse: LocalityResponse?)
    abstract fun updateGeoLocationList(geoLocationResponse: GeoLocationResponse?)
    abstract fun displayLocalityList()
    open fun currentLocationRetrieved() {
        Logger.debug("Got the current location update")
    }

    /**
     * Subclasses return true to get periodic high-accuracy updates on top of the last known
     * location. The answer must be the same in onCreate and later, or requestCurrentLocation reads
     * an uninitialised locationRequest.
     */
    open fun isLocationUpdatesRequired() = false

    /**
     * Periodic updates publish a fix only when it is at least MIN_DISTANCE from the current one.
     * This stops small movements from refetching stores. For example, a 500 m move is logged and
     * dropped, while a 900 m move is published.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            locationResult?.lastLocation?.let {
                if (shouldUpdateLocation(it)) {
                    Logger.debug("LocationCallback positive location updates")
                    geoLocationsViewModel.updateCurrentLocation(it)
                    currentLocationRetrieved()
                } else {
                    Logger.error("LocationCallback : false location updates")
                }
            } ?: Logger.error("LocationCallback: null location false updates")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models come from the parent fragment, so sibling tab pages get the same
        // instances. parentFragment!! throws if this page is not hosted inside another fragment.
        localityViewModel = ViewModelProviders.of(parentFragment!!, viewModelFactory).get(LocalityViewModel::class.java)
        geoLocationsViewModel = ViewModelProviders.of(parentFragment!!, viewModelFactory).get(
            GeoLocationsViewModel::class.java
        )
        eventsViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(EventsViewModel::class.java)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // Builds the update request that requestCurrentLocation uses, and asks the settings client
        // to check it against the device location settings.
        if (isLocationUpdatesRequired()) {
            locationRequest = LocationRequest().apply {
                interval = CURRENT_LOCATION_REFRESH_INTERVAL
                fastestInterval = CURRENT_LOCATION_FASTEST_INTERVAL
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
            val client = LocationServices.getSettingsClient(requireActivity())
            client.checkLocationSettings(builder.build())
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.debug("onResume - request location updates")
        // Runs on every resume. Without permission, a request is made, and a grant is handled in
        // onRequestPermissionsResult.
        if (PermissionUtil.hasLocationPermission(requireContext())) {
            permissionGranted = true
            requestCurrentLocation()
        } else {
            PermissionUtil.requestLocationPermission(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Periodic updates stop while paused and start again through requestCurrentLocation on the
        // next resume.
        if (isLocationUpdatesRequired()) {
            Logger.debug("onPause - Removed location updates")
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }

    private fun updateSearchCode(postCode: String) {
        // Text is set only when it differs, because setText fires the text watcher, which would
        // repeat the search handling for text the other tab page already entered.
        if (requireView().findViewById<EditText>(R.id.findUsSearchText)?.text.toString() != postCode) {
            requireView().findViewById<EditText>(R.id.findUsSearchText)?.setText(postCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        setupSuburbSearchSection(requireView().findViewById(R.id.findUsSearchText))
        // The close button is wired only when the layout contains the search box container.
        searchBoxView?.let {
            requireView().findViewById<ImageView>(R.id.closeButtonStores)
                .setOnClickListener { resetSearchBox() }
        }
    }

    /**
     * Clearing the text fires the watcher's empty-text path. The shared search code and fetching
     * flag are then reset and, if permission is held, a fresh location is fetched so that stores
     * near the user load again.
     */
    fun resetSearchBox() {
        requireView().findViewById<EditText>(R.id.findUsSearchText).text?.clear()
        clearLocationsListAdapter()
        removeSearchBoxFocus()
        localityViewModel.updateSearchCode("")
        localityViewModel.setFetchingLocality(false)
        if (permissionGranted)
            requestCurrentLocation()
    }

    internal fun removeSearchBoxFocus() {
        hideKeyboard()
        if (searchBoxView != null)
            requireView().findViewById<EditText>(R.id.findUsSearchText)?.clearFocus()
        updateSearchBoxStyle(false)
    }

    /**
     * This is reached only from onResume after a permission check, from locationPermissionGranted,
     * and from resetSearchBox when permissionGranted is true.
     */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        // The last known fix can be null. It is forwarded unchanged, so currentLocation may stay
        // null after this succeeds.
        fusedLocationClient.lastLocation.addOnSuccessListener {
            geoLocationsViewModel.updateCurrentLocation(it)
            currentLocationRetrieved()
        }.addOnFailureListener {
            Logger.error("Unable to get current location using last known location")
        }
        if (isLocationUpdatesRequired()) {
            // Looper.myLooper() is the looper of the calling lifecycle thread, which is the main
            // thread, so callbacks arrive on the UI thread.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
        }
    }

    /**
     * Hides the map-permission prompt and the search box, then fills and shows the error header
     * and information label from the given string resources. The !! throws if the layout has no
     * locationSearchBox view.
     */
    fun showErrorScreen(headerId: Int, errorMessageId: Int, descriptionId: Int) {
        val mapTurnedOffHeader = requireView().findViewById<TextView>(R.id.mapTurnedOffHeader)
        val mapTurnedOffText = requireView().findViewById<TextView>(R.id.mapTurnedOffText)
        val mapTurnedOffDescription = requireView().findViewById<TextView>(R.id.mapTurnedOffDescription)
        val allowMapsButton = requireView().findViewById<Button>(R.id.allowMapsButton)

        ViewUtils.hide(*arrayOf(mapTurnedOffHeader,
                mapTurnedOffText,
                mapTurnedOffDescription,
                allowMapsButton))
        ViewUtils.hide(view?.findViewById<View>(locationSearchBox)!!)
        val errorHeader = requireView().findViewById<TextView>(R.id.errorHeader)
        errorHeader.text = getString(headerId)
        requireView().findViewById<InformationLabelWithCtaView>(R.id.errorInfo).setHeaderLabel(getString(errorMessageId))
        requireView().findViewById<InformationLabelWithCtaView>(R.id.errorInfo).setMessageText(getString(descriptionId))
        val failureIcon = requireView().findViewById<ImageView>(R.id.failureIcon)
        val errorHeaderTv = requireView().findViewById<TextView>(R.id.errorHeader)
        val informationLabelCta = requireView().findViewById<InformationLabelWithCtaView>(R.id.errorInfo)
        ViewUtils.show(failureIcon, errorHeaderTv, informationLabelCta)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only request code 1 with a granted first result is handled. Any other result, including
        // a denial, is ignored here.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted()
        }
    }

    open fun locationPermissionGranted() {
        Logger.debug("Location permission granted")
        permissionGranted = true
        requestCurrentLocation()
    }

    /**
     * Does nothing until a current location has been observed from the shared view model.
     */
    fun getGeoLocationsFromCurrentLocation(storeType: String = "RETAIL") {
        currentLocation?.let {
            getGeoLocations(it.latitude.toString(), it.longitude.toString(), storeType)
        }
    }

    open fun handleGeoLocationCallFailure() {
        Logger.debug("Failed to get acme stores from service")
        showErrorScreen(
                R.string.generic_error_title,
                R.string.find_us_server_error_message,
                R.string.find_us_server_additional_text)
    }

    abstract fun handleLocalityCallFailure()

    fun getGeoLocations(latitude: String, longitude: String, storeType: String = "RETAIL") {
        geoLocationsViewModel.getStores(latitude, longitude, storeType)
    }

    /**
     * The default granularity asks for both suburbs and postcodes.
     */
    fun getLocalities(name: String, granularity: List<String> = listOf("SUBURB", "POSTCODE")) {
        localityViewModel.getSymetiaLocality(LocalityRequest(name, granularity))
    }

    /**
     * showMapView is a hint to subclasses. onSearchCodeChange passes false while the text is too
     * short to search.
     */
    abstract fun clearLocationsListAdapter(showMapView: Boolean = true)

    private fun initObservers() {

        // Observers use this fragment's view lifecycle, so they stay active only while the view
        // exists.
        localityViewModel.localityResponseLiveData.observe(viewLifecycleOwner, Observer { resource ->
            resource?.status ?: return@Observer
            // A null resource or status has already returned, so only the three statuses reach
            // this point.
            when (resource.status) {
                Status.LOADING -> {
                    Logger.debug("Loading acme localities services")
                }
                Status.LOADED -> {
                    updateLocalityList(resource.data)
                }
                Status.FAILED -> {
                    handleLocalityCallFailure()
                }
            }
        })

        localityViewModel.searchCode.observe(viewLifecycleOwner, Observer {
            updateSearchCode(it)
        })

        // Keeps currentLocation in step with the shared view model, so a fix obtained by either
        // tab page is seen by both.
        geoLocationsViewModel.currentLocation.observe(viewLifecycleOwner, Observer {
            currentLocation = it
        })

        geoLocationsViewModel.geoLocationResponseLiveData.observe(viewLifecycleOwner, Observer { resource ->
            resource?.status ?: return@Observer
            when (resource.status) {
                Status.LOADING -> {
                    Logger.debug("Loading acme stores services")
                }
                Status.LOADED -> {
                    updateGeoLocationList(resource.data)
                }
                Status.FAILED -> {
                    handleGeoLocationCallFailure()
                }
            }
        })
    }

    /**
     * Returns true when there is no current location yet. Otherwise distanceBetween writes the
     * distance in metres to result[0], which is compared with MIN_DISTANCE: 799 m gives false and
     * 800 m gives true.
     */
    fun shouldUpdateLocation(newLocation: Location): Boolean {
        currentLocation?.let {
            val result = FloatArray(3)
            Location.distanceBetween(it.latitude,
                    it.longitude,
                    newLocation.latitude,
                    newLocation.longitude,
                    result)
            return result[0] >= MIN_DISTANCE
        } ?: run {
            return true
        }
    }

    /**
     * The fetching flag is cleared before stores are requested, so the list page's
     * updateGeoLocationList does not drop the response. A null item or centre point only closes
     * the search.
     */
    override fun onLocalityItemClick(item: LocalityDetail?) {
        localityViewModel.setFetchingLocality(false)
        item?.centrePoint?.let {
            getGeoLocations(it.latitude.toString(), it.longitude.toString())
        }
        removeSearchBoxFocus()
        clearLocationsListAdapter()
    }

    private fun setupSuburbSearchSection(editText: EditText?) {
        if (editText != null) {
            // Posted to run after the current pass. Text already in the box when the runnable runs
            // shows the close button without going through the watcher, which is added only
            // afterwards.
            editText.post {
                editText.isCursorVisible = true
                val text = editText.text
                if (text.isNotEmpty()) {
                    requireView().findViewById<ImageView>(R.id.closeButtonStores)?.show()
                }
                editText.addTextChangedListener(object : TextWatcher {

                    override fun afterTextChanged(textField: Editable) {
                        onSearchCodeChange(textField, editText.hasFocus())
                    }

                    override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                        updateSearchBoxStyle(true)
                    }

                    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    }
                })
            }

            // Volume and back keys clear focus on key down, and returning false leaves their
            // normal handling in place. Enter or D-pad centre is consumed on key down and closes
            // the search.
            editText.setOnKeyListener { _, keyCode, event ->

                when (keyCode) {
                    KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                        if (event.action == KeyEvent.ACTION_DOWN) {
                            editText.clearFocus()
                        }
                        false
                    }
                    KeyEvent.KEYCODE_BACK -> {
                        if (event.action == KeyEvent.ACTION_DOWN) {
                            editText.clearFocus()
                        }
                        false
                    }
                    KeyEvent.KEYCODE_ENTER,
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        if (event.action == KeyEvent.ACTION_DOWN) {
                            removeSearchBoxFocus()
                            true
                        } else {
                            false
                        }
                    }
                    else -> {
                        false
                    }
                }
            }

            // Each focus change restyles the divider and, through onSearchBoxFocusChange, hides or
            // shows the activity's navigation bar.
            editText.setOnFocusChangeListener { _, hasFocus ->
                updateSearchBoxStyle(hasFocus)
                onSearchBoxFocusChange(hasFocus)
            }
        }
    }

    /**
     * When focused, the filter label is hidden and the divider becomes thicker and uses the
     * primary colour. When unfocused, the default divider height and colour come back, and the map
     * page also keeps the filter label hidden.
     */
    protected fun updateSearchBoxStyle(hasFocus: Boolean) {
        if (hasFocus) {
            searchBoxView?.let {
                requireView().findViewById<TextView>(R.id.findUsSearchFilter)?.hide()
                val divider = requireView().findViewById<View>(R.id.searchBoxDivider)
                if (divider != null) {
                    divider.layoutParams.height = divider.resources.getDimensionPixelSize(R.dimen.separator_height_activated)
                    divider.setBackgroundColor(ContextCompat.getColor(divider.context, R.color.primary_color))
                }
            }
        } else {
            if (this is FindUsMapViewFragment) {
                searchBoxView?.let {
                    requireView().findViewById<TextView>(R.id.findUsSearchFilter)?.hide()
                }
            }
            searchBoxView?.let {
                requireView().findViewById<View>(R.id.searchBoxDivider)?.let {
                    it.layoutParams.height = it.resources.getDimensionPixelSize(R.dimen.separator_height_default)
                    it.setBackgroundColor(ContextCompat.getColor(it.context, R.color.divider))
                }

            }
        }
    }

    /**
     * Handles each change according to text length. Typing "b" shows the close button, clears the
     * list and records "b" as the search code. Typing "bond" marks fetching and requests
     * localities, unless "bond" is already the current code. Clearing the text hides the close
     * button and resets the code to empty.
     */
    internal fun onSearchCodeChange(textField: Editable, hasFocus: Boolean) {
        val searchText = textField.toString()
        if (searchText.isEmpty()) {
            requireView().findViewById<ImageView>(R.id.closeButtonStores)?.invisible()
            clearLocationsListAdapter()
            localityViewModel.setFetchingLocality(false)
            localityViewModel.updateSearchCode("")
        } else if (searchText.length == 1) {
            requireView().findViewById<ImageView>(R.id.closeButtonStores)?.show()
            displayLocalityList()
        }
        if (searchText.isNotEmpty() && searchText.length < MIN_INPUT_LENGTH) {
            clearLocationsListAdapter(false)
            if (searchText != localityViewModel.currentSearchCode())
                localityViewModel.updateSearchCode(searchText)
        } else if (searchText.length >= MIN_INPUT_LENGTH) {
            localityViewModel.setFetchingLocality()
            if (searchText != localityViewModel.currentSearchCode())
                getLocalities(searchText)
        }
        if (!hasFocus) updateSearchBoxStyle(false)
    }

    /**
     * On focus, the cached locality results are shown again when the box still holds the current
     * search code of at least MIN_INPUT_LENGTH characters, so the lookup is not repeated.
     */
    private fun onSearchBoxFocusChange(hasFocus: Boolean) {
        val searchText = requireView().findViewById<EditText>(R.id.findUsSearchText)?.text.toString()
        if (hasFocus) {
            eventsViewModel.hideNavBar()
            if (searchText == localityViewModel.currentSearchCode() && searchText.length >= MIN_INPUT_LENGTH) {
                updateLocalityList(localityViewModel.localityResponseLiveData.value?.data)
            } else if (searchText.isNotEmpty()) {
                displayLocalityList()
            }
        } else {
            eventsViewModel.showNavBar()
            hideKeyboard()
        }
    }

    /**
     * Null when the view is gone or the layout lacks the locationSearchBox container. Callers use
     * it as a guard before touching search box views.
     */
    val searchBoxView: View?
        get() = view?.findViewById(locationSearchBox)

    /**
     * Does nothing when the fragment has no context or the divider drawable cannot be loaded.
     */
    protected fun addRecyclerDivider(recyclerView: RecyclerView) {
        context?.let { it ->
            val divider = ContextCompat.getDrawable(it, R.drawable.divider)
            divider?.let {
                recyclerView.addItemDecoration(RecyclerDivider(it))
            }
        }
    }
}
