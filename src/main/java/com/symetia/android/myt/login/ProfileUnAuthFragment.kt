/*
 * Shows the profile tab's signed-out screen on top of LoginFragment: it marks PROFILE as the
 * selected nav item, runs the base setup, then pads the pre-login title and reveals the quick
 * actions. When a remembered user exists but is not logged in, it reports revoked access and
 * offers a bottom sheet for switching or deleting accounts. Closing that sheet refetches the
 * logged-in user, and the observer on loggedInUserLiveData either jumps to profileDest with a
 * cleared stack or rebuilds these listeners. Outside production, developer screens are reachable
 * as well.
 */
package com.symetia.android.myt.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.symetia.android.myt.R
import com.symetia.android.myt.main.NavMenu
import com.symetia.android.myt.main.devsettings.DeveloperPlaygroundActivity
import com.symetia.android.myt.main.devsettings.EnvironmentSettingsActivity
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.util.navigateWithClearStack
import com.symetia.android.myt.views.util.setBold
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.util.snackBarError
import com.symetia.android.myt.views.util.snackBarSuccess
import com.symetia.android.myt.views.util.ViewUtils
import kotlinx.android.synthetic.main.fragment_login.*
import kotlinx.android.synthetic.main.fragment_profile_unauth.*

class ProfileUnAuthFragment : LoginFragment() {
    override fun getAppTrackingPageName(): String {
        return "profile_login"
    }

    override fun getQuickActionItemsLayout(): Int {
        return R.layout.fragment_profile_unauth
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated, so the value is already in place while the base
        // setup runs.
        selectedNavItem = NavMenu.PROFILE
        super.onViewCreated(view, savedInstanceState)

        preLoginTitle.setPadding(
            0, resources.getDimensionPixelOffset(R.dimen.unauth_prelogin_top_bottom_margin),
            0, 0
        )

        ViewUtils.show(
            quickActionsHeading,
            quickActionItems
        )

        // The !! makes a null result from getHtmlText throw here rather than leave the title
        // empty.
        aboutMySymetia.setTitle(ViewUtils.getHtmlText(getString(R.string.about_mytelstra_with_tm))!!)

        initEventListeners()
        initLoggedInUserListener()
        // Developer options are offered outside production.
        if (!loginViewModel.loginManager.serviceProperties.environment.isProd) enableDeveloperOptions()
    }

    fun initEventListeners() {
        // Nothing in this block runs when there is no current user, so the revoked-access texts
        // and the account sheet button appear only for a remembered account. The button click
        // handlers further down are set either way.
        userAccountManager.currentUser?.run {

            if (!userAccountManager.isLoggedIn) {
                snackBarError(
                    getString(R.string.access_revoked_message).format(
                        userAccountManager.currentUser
                            ?.userAccount?.userName
                    )
                )

                preLoginTitle.text = userAccountManager.currentUser?.userAccount?.userName

                preLogInMessage.text = getString(R.string.sign_into_different_id_message)
                    .format(userAccountManager.currentUser?.userAccount?.userName)
                    .setBold(userAccountManager.currentUser?.userAccount?.userName!!)

                manageUserButton.title = getString(R.string.use_different_id)
                // Each call replaces the previous click listener, so running this method again
                // from the observer is harmless.
                manageUserButton.setOnClickListener {
                    ManageAccountFragment().run {
                        show(
                            this@ProfileUnAuthFragment.requireActivity().supportFragmentManager,
                            "manage_account_bottom_sheet"
                        )
                        // Deleting an account also logs out of evdeDex before confirming with a
                        // snackbar.
                        setUserAccountDeleted { name ->
                            logoutFromLP()
                            this@ProfileUnAuthFragment.snackBarSuccess(
                                this@ProfileUnAuthFragment.getString(R.string.user_delete_success_message).format(
                                    name.userName
                                )
                            )
                        }
                        setAllUserAccountDeleted {
                            logoutFromLP()
                            this@ProfileUnAuthFragment.snackBarSuccess(
                                this@ProfileUnAuthFragment.getString(R.string.all_users_delete_success_message)
                            )
                        }
                        // Refetching on dismiss sends the result to the observer in
                        // initLoggedInUserListener, which refreshes or leaves this screen.
                        setOnBottomSheetDismiss {
                            this@ProfileUnAuthFragment.loginViewModel.fetchLoggedInUser()
                        }
                    }
                }
            }
        }

        appSettingsButton.setOnClickListener {
            findNavController().navigateWithAnim(R.id.appSettingsDest)
        }

        aboutMySymetiaButton.setOnClickListener {
            findNavController().navigateWithAnim(R.id.aboutDest)
        }
    }

    private fun initLoggedInUserListener() {
        loginViewModel.loggedInUserLiveData.observe(viewLifecycleOwner) {
            // A null user is ignored, so the screen stays as it is.
            if (it != null) {
                if (userAccountManager.isLoggedIn) {
                    // A user who is now logged in no longer belongs on this screen, so the back
                    // stack is cleared to stop returning here.
                    findNavController().navigateWithClearStack(R.id.profileDest)
                } else {
                    // Still logged out, for example after a deletion, so the texts are rebuilt for
                    // the current remembered user.
                    initEventListeners()
                }
            }
        }
    }

    private fun enableDeveloperOptions() {
        developerOptions.show()

        environmentButton.setOnClickListener {
            val intent = Intent(activity, EnvironmentSettingsActivity::class.java)
            startActivityForResult(intent, 100)
        }

        developerPlaygroundButton.setOnClickListener {
            val intent = Intent(activity, DeveloperPlaygroundActivity::class.java)
            startActivity(intent)
        }
    }

    internal fun logoutFromLP() {
        // Runs only while the fragment is attached; when context is null, no logout happens.
        context?.let { evdeDex.logout(it) }
    }
}
