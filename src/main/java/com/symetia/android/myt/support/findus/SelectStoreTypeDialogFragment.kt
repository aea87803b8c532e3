/*
 * Modal for choosing a store type filter with a radio group, publishing the chosen type string on
 * an EventSelectionViewModel. newInstance puts the last chosen type into the arguments only when
 * it is non-null. onViewCreated uses that argument to pre-check the matching button, then attaches
 * the change listener. Each change emits one of BUSINESS_CENTRE, RETAIL, HOTSPOT or ALL.
 */
package com.symetia.android.myt.support.findus

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProviders
import com.symetia.android.myt.R
import com.symetia.android.myt.main.EventSelectionViewModel
import com.symetia.android.myt.main.ModalBaseFragment

class SelectStoreTypeDialogFragment : ModalBaseFragment() {

    /**
     * Assigned in onCreate, which runs before onViewCreated, where the listener writes to it.
     */
    lateinit var eventSelectionViewModel: EventSelectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment scopes the ViewModel to this fragment's own store.
        eventSelectionViewModel = ViewModelProviders.of(this,
                viewModelFactory).get(EventSelectionViewModel::class.java)
    }

    override fun getAppTrackingPageName(): String {
        return "selected_store_type"
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_select_store_type
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Absent when newInstance got a null type, so the layout's default selection stays.
        if (arguments?.getString(LAST_SELECTED_STORE_TYPE) != null) {
            val lastSelectedStoreType: String? = arguments?.getString(LAST_SELECTED_STORE_TYPE)
            // Any value other than the three listed, such as "ALL" or an unknown string, falls
            // back to the All button.
            var checkedRadioButton: Int = R.id.radioButtonAll
            when (lastSelectedStoreType) {
                "BUSINESS_CENTRE" -> {
                    checkedRadioButton = R.id.radioButtonBusiness
                }
                "HOTSPOT" -> {
                    checkedRadioButton = R.id.radioButtonHotspots
                }
                "RETAIL" -> {
                    checkedRadioButton = R.id.radioButtonRetail
                }
            }
            // Checked before the listener is attached, so restoring the previous choice does not
            // emit a selection event.
            requireView().findViewById<RadioGroup>(R.id.selectRadioButton)
                    .check(checkedRadioButton)
        }
        requireView().findViewById<RadioGroup>(R.id.selectRadioButton)
                .setOnCheckedChangeListener { radioGroup, optionId ->
                    val rb = view.findViewById(optionId) as RadioButton
                    // Remains "ALL" if the button reporting the change is not checked.
                    var type = "ALL"

                    if (rb.isChecked) {
                        // Maps each button id back to the same strings used for pre-checking, so a
                        // round trip through newInstance reselects the same button.
                        type = when (optionId) {
                            R.id.radioButtonBusiness -> "BUSINESS_CENTRE"
                            R.id.radioButtonRetail -> "RETAIL"
                            R.id.radioButtonHotspots -> "HOTSPOT"
                            else -> "ALL"
                        }
                    }
                    // Emits on every change, including a change back to the button that was
                    // already chosen earlier.
                    eventSelectionViewModel.eventSelected.value = type
                }
    }

    companion object {

        private const val LAST_SELECTED_STORE_TYPE = "lastSelectedStoreType"

        /**
         * A null storeType leaves arguments unset rather than holding a null entry.
         */
        fun newInstance(storeType: String?): SelectStoreTypeDialogFragment {
            val selectStoreTypeDialogFragment = SelectStoreTypeDialogFragment()
            // Supply arguments
            storeType?.let {
                val bundle = Bundle()
                bundle.putString(LAST_SELECTED_STORE_TYPE, storeType)
                selectStoreTypeDialogFragment.arguments = bundle
            }
            return selectStoreTypeDialogFragment
        }
    }
}
