/*
 * Shows the signed-in user's name and runs the change-password flow. A click either opens an
 * options bottom sheet, when the feature flag is on, or goes straight to the password option,
 * which starts the change-password activity for a result. onActivityResult parses an OK result
 * into a ChangePasswordResponse. On success the user is logged out and a dialog offers either
 * returning to the profile login screen or signing in again with auto sign-in.
 */
package com.symetia.android.myt.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.symetia.android.myt.R
import com.symetia.android.myt.login.LoginFragmentDirections
import com.symetia.android.myt.login.LoginViewModel
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.NavMenu
import com.symetia.android.myt.util.navigateWithClearStack
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.TitleSubtitleWithRightButton
import javax.inject.Inject

class SignInDetailsFragment : BaseFragment() {

    @Inject
    lateinit
    var changePasswordService: ChangePasswordService

    lateinit var loginViewModel: LoginViewModel

    companion object {
        /**
         * Ties the startActivityForResult call to the check in onActivityResult.
         */
        private const val CHANGE_PASSWORD_REQUEST_CODE = 4114
        /**
         * Feature flag key that decides whether the options bottom sheet is shown.
         */
        const val CHANGE_PASSWORD_HALF_SHEET = "change_password_half_sheet"
    }

    override fun setActivityTitle() {
        activity?.title = getString(R.string.sign_in_details)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reported in onCreate, so it fires once per fragment instance, not each time the view is
        // recreated.
        omnitureHelper.reportLoad(null, getString(R.string.sign_in_details), null, additionalData = null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
        loadUI()
    }

    /**
     * Shared by the bottom sheet callback and the direct path; only USE_PASSWORD acts, and any
     * other option is ignored here.
     */
    private val onChangePasswordOptionsSelected: (ChangePasswordOptionFragment.ChangePasswordOptions) -> Unit =
        { option ->
            if (option == ChangePasswordOptionFragment.ChangePasswordOptions.USE_PASSWORD) {
                // Requires a signed-in user with a first name; the !! calls throw otherwise.
                val userName = userAccountManager.currentUser?.userAccount!!.userName
                val firstName = userAccountManager.currentUser!!.firstName!!
                val intent = changePasswordService.getChangePasswordIntent(userName, firstName)
                startActivityForResult(intent, CHANGE_PASSWORD_REQUEST_CODE)
            }
        }

    private fun loadUI() {

        // setting username of current user
        val currentUser = userAccountManager.currentUser

        if (currentUser != null) {
            requireView().findViewById<TitleSubtitleWithRightButton>(R.id.userName)
                .setSubtitle(currentUser.userAccount.userName)
        }

        // Change password details clicked
        requireView().findViewById<ButtonView>(R.id.changePasswordDetails).setOnClickListener {
            // With the flag off, the click behaves as if USE_PASSWORD had been chosen in the
            // sheet.
            if (isFeatureEnabled(CHANGE_PASSWORD_HALF_SHEET)) {
                val fragment = ChangePasswordOptionFragment()
                fragment.onOptionsSelected = onChangePasswordOptionsSelected
                fragment.show(
                    requireActivity().supportFragmentManager,
                    "change_password_bottom_sheet"
                )
            } else {
                onChangePasswordOptionsSelected(ChangePasswordOptionFragment.ChangePasswordOptions.USE_PASSWORD)
            }
            // The click is reported in both branches, after the sheet is shown or the activity is
            // started.
            omnitureHelper.reportClick(
                null,
                null,
                getString(R.string.sign_in_details),
                null,
                "Change your password",
                null,
                null
            )
        }
    }

    fun handleChangePasswordResponse(changePasswordResponse: ChangePasswordResponse?) {
        // A null response is ignored, and a failed response also shows nothing.
        if (changePasswordResponse == null) {
            return
        }
        val isSuccess = changePasswordResponse.isSuccess
        if (isSuccess) {
            // Logout happens before the dialog is shown, so both dialog actions run with the
            // session already ended.
            userAccountManager.logOut()
            // Closing returns to the profile login destination and clears the back stack.
            val onCloseButtonClickAction: () -> Unit = {
                findNavController().navigateWithClearStack(R.id.profileLoginDest)
            }
            val fragment = PasswordChangeSuccessDialogFragment()
            fragment.closeButtonClick = onCloseButtonClickAction
            // Copies the user name into the login manager, then opens login with a cleared stack,
            // the profile nav item selected, auto sign-in on and that name as the revoked user,
            // and finally dismisses the dialog.
            fragment.onSignInAgainButtonClick = {
                loginViewModel.loginManager.username =
                    userAccountManager.currentUser?.userAccount?.userName
                findNavController().navigate(
                    LoginFragmentDirections.loginDestClearStack()
                        .setSelectedNavItem(NavMenu.fetchNav(R.id.profileDest))
                        .setAutoSignIn(true)
                        .setRevokedUser(loginViewModel.loginManager.username)
                )
                fragment.dismiss()
            }
            fragment.show(
                requireActivity().supportFragmentManager,
                "password_change_success_dialog"
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only OK results for this request code are handled; cancelled or other results do
        // nothing.
        if (requestCode == CHANGE_PASSWORD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A null intent is skipped, so fromIntent is only called with data.
            intent?.let {
                handleChangePasswordResponse(ChangePasswordResponse.fromIntent(intent))
            }
        }
    }

    override fun getAppTrackingPageName(): String = "sign_in_details"

    override fun getLayoutResourceId(): Int = R.layout.fragment_sign_in_detail
}
