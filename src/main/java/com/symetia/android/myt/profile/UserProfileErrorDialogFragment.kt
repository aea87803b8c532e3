/*
 * Dialog whose single sign-in-again button calls the onSignInAgainClick callback assigned by
 * whoever shows it.
 */
package com.symetia.android.myt.profile

import android.os.Bundle
import android.view.View
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseDialogFragment
import com.symetia.android.myt.views.ButtonView

const val USER_PROFILE_ERROR_DIALOG = "user_profile_error_dialog"

class UserProfileErrorDialogFragment : BaseDialogFragment() {

    /**
     * Defaults to a no-op, so a click does nothing until a caller assigns it; as a plain property
     * it must be set on the shown instance.
     */
    var onSignInAgainClick: () -> Unit = {}

    override fun getAppTrackingPageName(): String = "user_profile_error"

    override fun getLayoutResourceId(): Int = R.layout.fragment_user_profile_error

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated so the inflated layout holds the button.
        requireView().findViewById<ButtonView>(R.id.signInAgainButton).setOnClickListener {
            onSignInAgainClick()
        }
    }
}
