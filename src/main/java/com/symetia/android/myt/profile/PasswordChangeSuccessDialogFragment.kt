/*
 * Shows a post-password-change dialog and forwards its close and sign-in-again taps to lambdas
 * that the host assigns.
 */
package com.symetia.android.myt.profile

import android.os.Bundle
import android.view.View
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseDialogFragment
import com.symetia.android.myt.views.ButtonView

class PasswordChangeSuccessDialogFragment : BaseDialogFragment() {
    var closeButtonClick: () -> Unit = {}
    var onSignInAgainButtonClick: () -> Unit = {}

    override fun getLayoutResourceId(): Int = R.layout.fragment_password_change_success

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener reads onSignInAgainButtonClick at tap time, so a callback assigned after
        // the view is created still takes effect.
        getView()!!.findViewById<ButtonView>(R.id.signInAgainButton).setOnClickListener {
            onSignInAgainButtonClick()
        }
    }

    /**
     * Runs only closeButtonClick, without calling super.
     */
    override fun onCloseButtonClicked() {
        closeButtonClick()
    }

    override fun getAppTrackingPageName(): String = "password_change_success"
}
