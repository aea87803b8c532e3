/*
 * Shows a modal with ways to change the password, reports the chosen one through onOptionsSelected
 * and then closes itself. The email option appears only when the CHANGE_PASSWORD_BY_EMAIL feature
 * is enabled, and the remaining current-password row's separator and padding are adjusted to
 * match.
 */
package com.symetia.android.myt.profile

import android.os.Bundle
import android.view.View

import com.symetia.android.myt.R
import com.symetia.android.myt.main.ModalBaseFragment
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView
import com.symetia.android.myt.views.util.setVisibility
import kotlinx.android.synthetic.main.fragment_change_password_option.view.*

class ChangePasswordOptionFragment : ModalBaseFragment() {

    // Defaults to a no-op, so the host must assign it before the user taps an option or the choice
    // goes nowhere.
    var onOptionsSelected: (ChangePasswordOptions) -> Unit = {}

    override fun getLayoutResourceId(): Int = R.layout.fragment_change_password_option

    override fun getAppTrackingPageName(): String = "change_password"

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        loadUI()
    }

    private fun loadUI() {
        // Every step goes through requireView(), so this must run after the view exists. With the
        // email row hidden, the current-password row is the last one, so it drops its separator
        // and takes the small bottom padding instead.
        val showEmailOption = isFeatureEnabled(CHANGE_PASSWORD_BY_EMAIL)
        requireView().useEmailOptionButton.setVisibility(showEmailOption)
        requireView().useCurrentPasswordOptionBtn.setSeparator(showEmailOption)
        if (!showEmailOption) {
            requireView().useCurrentPasswordOptionBtn.setPadding(
                requireView().useCurrentPasswordOptionBtn.paddingLeft,
                requireView().useCurrentPasswordOptionBtn.paddingTop,
                requireView().useCurrentPasswordOptionBtn.paddingRight,
                resources.getDimensionPixelOffset(R.dimen.small)
            )
        }

        requireView().useCurrentPasswordOptionBtn.setOnClickListener {
            // The callback runs before dismiss(), so the host receives the choice before the modal
            // is dismissed.
            onOptionsSelected.invoke(ChangePasswordOptions.USE_PASSWORD)
            dismiss()
        }

        requireView().useEmailOptionButton.setOnClickListener {
            onOptionsSelected.invoke(ChangePasswordOptions.USE_EMAIL)
            dismiss()
        }
    }

    enum class ChangePasswordOptions {
         USE_PASSWORD, USE_EMAIL
    }

    companion object {
        const val CHANGE_PASSWORD_BY_EMAIL = "change_password_by_email"
    }
}
