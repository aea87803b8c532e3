/*
 * Offers a choice between a map view and skipping straight to the list view of the find-us screen.
 * Either button stores the choice in shared preferences, removes this screen from the back stack
 * and opens the find-us destination with a map-view flag.
 */
package com.symetia.android.myt.support.findus

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.ButtonView
import javax.inject.Inject

class DataSettingsFragment : BaseFragment() {

    @Inject
    lateinit var preferences: SharedPreferences

    override fun getAppTrackingPageName(): String {
        return "data_settings"
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_data_settings
    }

    override fun setActivityTitle() {
        activity?.title = resources.getString(R.string.find_us)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.showMapsButton).setOnClickListener { startFindUsFragment(true) }
        requireView().findViewById<ButtonView>(R.id.skipButton).setOnClickListener { startFindUsFragment(false) }
    }

    /**
     * The choice is written under the data-settings key with apply, so the write happens in the
     * background. Popping this screen before navigating means Back from the find-us destination
     * skips this screen.
     */
    private fun startFindUsFragment(isMapView: Boolean) {
        with(preferences.edit()) {
            putBoolean(IS_FIND_US_DATA_SETTINGS_SHOWN_KEY, isMapView)
            apply()
        }
        findNavController().popBackStack()
        findNavController().navigateWithAnim(R.id.findUsDest, Bundle().apply {
            putBoolean("param_is_map_view", isMapView)
        })
    }
}
