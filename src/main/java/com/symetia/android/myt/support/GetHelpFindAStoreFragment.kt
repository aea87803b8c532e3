/*
 * Shows a modal card with two store-related actions. The directions button routes by a stored
 * preference, either to the find-us screen with a map-view flag or to the data settings screen,
 * and then closes the modal. The appointment button only gets its action once CMS content for its
 * key has loaded; it then opens the CMS value in a custom tab.
 */
package com.symetia.android.myt.support

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.ModalBaseFragment
import com.symetia.android.myt.util.loadCustomTab
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.ButtonView

import javax.inject.Inject

class GetHelpFindAStoreFragment : ModalBaseFragment() {

    companion object {
        const val SUPPORT_BOOK_IN_STORE_APPOINTMENT = "support_book_in_store_appointment"
    }

    @Inject
    lateinit var preferences: SharedPreferences

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_get_help_find_a_store_card
    }

    override fun getAppTrackingPageName(): String {
        return "get_help_find_store"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cardTextColor = ContextCompat.getColor(context!!, R.color.text_dark)
        requireView().findViewById<ButtonView>(R.id.getDirectionsButton)
            .buttonTextColor = cardTextColor
        requireView().findViewById<ButtonView>(R.id.bookInStoreAppointmentButton)
            .buttonTextColor = cardTextColor

        requireView().findViewById<ButtonView>(R.id.getDirectionsButton).setOnClickListener {
            // Whether the key exists, not its value, decides the route; the stored boolean is then
            // passed as param_is_map_view, defaulting to false.
            if (preferences.contains("_is_find_us_data_settings_shown_key")) {
                findNavController().navigateWithAnim(
                    R.id.findUsDest,
                    Bundle().apply {
                        putBoolean(
                            "param_is_map_view",
                            preferences.getBoolean("_is_find_us_data_settings_shown_key", false)
                        )
                    }
                )
            } else {
                findNavController().navigateWithAnim(R.id.dataSettingsDest)
            }
            // Runs after either route, so the modal closes once navigation starts.
            dismiss()
        }
        loadCms(SUPPORT_BOOK_IN_STORE_APPOINTMENT)
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        // Until this callback runs, the appointment button has no click listener from this class.
        requireView().findViewById<ButtonView>(R.id.bookInStoreAppointmentButton).setOnClickListener {
            requireContext().loadCustomTab(
                cmsContentReader.get(SUPPORT_BOOK_IN_STORE_APPOINTMENT)
            )
        }
    }
}
