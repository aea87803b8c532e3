/*
 * Shows the error screen for a revoked sign-in and reports the user's choice back to the hosting
 * activity as its result. onViewCreated reads the user name from the arguments, gets the
 * LoginViewModel and then wires the buttons. If a user name was passed, the current account is
 * logged out right away. Re-signing in returns RESULT_OK with the name under REVOKED_USER, while
 * closing returns RESULT_CANCELED, and both finish the activity.
 */
package com.symetia.android.myt.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.symetia.android.myt.R
import com.symetia.android.myt.login.LoginViewModel
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.util.FragmentUtil
import com.symetia.android.myt.views.ButtonView

const val REVOKE_ERROR_REQUEST_CODE = 401
const val REVOKED_USER = "REVOKED_USER"

class RevokeTokenErrorFragment : BaseFragment() {

    lateinit var loginViewModel: LoginViewModel
    var userName: String? = null

    override fun setActivityTitle() {
        activity?.title = getString(R.string.sign_in_details)
    }

    override fun getAppTrackingPageName(): String = "revoke_token_error"

    override fun getLayoutResourceId() = R.layout.fragment_token_error

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before loadUI because both the result extra and the logout check depend on it; it
        // is null when no arguments were given.
        userName = arguments?.getString(FragmentUtil.PARAM_DATA)
        // Must run before loadUI, which uses the lateinit loginViewModel when a user name is
        // present.
        initViewModel()
        loadUI()
    }

    private fun initViewModel() {
        loginViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
    }

    private fun loadUI() {
        requireView().findViewById<ButtonView>(R.id.reSignInButton).setOnClickListener {
            val returnIntent = Intent()
            returnIntent.putExtra(REVOKED_USER, userName)
            activity!!.setResult(Activity.RESULT_OK, returnIntent)
            activity!!.finish()
        }
        // Looked up on the activity, not this fragment's view; if the activity has no such view,
        // no close listener is set.
        activity?.findViewById<ImageView>(R.id.close)?.setOnClickListener {
            onCloseFullScreen()
            activity?.finish()
        }
        if (!userName.isNullOrEmpty()) {
            // Requires a current user; the !! throws if none is signed in.
            loginViewModel.logoutUser(userAccountManager.currentUser?.userAccount!!)
        }
    }

    fun onCloseFullScreen() {
        activity!!.setResult(Activity.RESULT_CANCELED)
    }
}
