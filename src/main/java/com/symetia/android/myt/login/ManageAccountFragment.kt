package com.symetia.android.myt.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.main.ModalBaseFragment
import com.symetia.android.myt.messaging.EvdeDexMessagingManager
import com.symetia.android.myt.notify.NotifyManager
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.util.setVisibility
import javax.inject.Inject

/**
 * Bottom sheet of the saved Symetia IDs: switch to one, remove one or all of them, or add another
 * through sign-in. The opener hands in what happens after a removal, a switch and the dismissal.
 */
class ManageAccountFragment : ModalBaseFragment() {

    @Inject
    lateinit var notifyManager: NotifyManager

    @Inject
    lateinit var evdeDex: EvdeDexMessagingManager

    lateinit var loginViewModel: LoginViewModel

    private var userAccounts: List<UserAccount> = emptyList()
    private var isDeleteMode = false
    // Set when the active ID is removed while others stay: it becomes the active one.
    private var nextActiveUserAccount: UserAccount? = null

    private var onUserAccountDeleted: (UserAccount) -> Unit = {}
    private var onAllUserAccountDeleted: () -> Unit = {}
    private var onAccountSwitched: (UserAccount) -> Unit = {}

    override fun getLayoutResourceId(): Int = R.layout.fragment_manage_account

    override fun getAppTrackingPageName(): String = "manage_account"

    fun setUserAccountDeleted(callback: (UserAccount) -> Unit) {
        onUserAccountDeleted = callback
    }

    fun setAllUserAccountDeleted(callback: () -> Unit) {
        onAllUserAccountDeleted = callback
    }

    fun setAccountSwitched(callback: (UserAccount) -> Unit) {
        onAccountSwitched = callback
    }

    // The JVM name differs from the setter of the inherited onBottomSheetDismiss property.
    @JvmName("setOnBottomSheetDismissCallback")
    fun setOnBottomSheetDismiss(callback: () -> Unit) {
        onBottomSheetDismiss = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
        requireView().findViewById<RecyclerView>(R.id.userAccountsList).layoutManager =
            LinearLayoutManager(requireContext())
        initViewModelObservers()
        initEventListeners()
        loginViewModel.getUserAccounts()
    }

    private fun initViewModelObservers() {
        loginViewModel.userAccountsLiveData.observe(this, Observer {
            // A failed lookup (null) shows the same as no saved IDs.
            userAccounts = it ?: emptyList()
            showUserAccounts()
        })

        loginViewModel.switchUserLiveData.observe(this, Observer {
            it ?: return@Observer
            onAccountSwitched(it)
            dismiss()
        })

        loginViewModel.deleteUserLiveData.observe(this, Observer { deleted ->
            deleted ?: return@Observer
            // Signed-in IDs have their tokens revoked; the result does not matter here.
            deleted.filter { it.authState != null }.forEach { loginViewModel.logoutUserService(it) }
            if (deleted.size == userAccounts.size) {
                // Reloading the active ID finds none, which clears the current user; the sheet
                // closes once it has, so the profile reads no removed user.
                loginViewModel.getActiveUserAccountAndProfiles(onFailure = {
                    onAllUserAccountDeleted()
                    dismiss()
                }, onSuccess = {})
            } else {
                onUserAccountDeleted(deleted[0])
                nextActiveUserAccount?.let { switchToUserAccount(it) }
                nextActiveUserAccount = null
                loginViewModel.getUserAccounts()
            }
        })
    }

    private fun initEventListeners() {
        requireView().findViewById<ButtonView>(R.id.addAccountButton).setOnClickListener {
            // A new ID starts with an empty sign-in form; the host handles result 101.
            loginViewModel.loginManager.username = null
            requireActivity().startActivityForResult(loginViewModel.loginIntent, REQUEST_CODE_AUTH_ACTIVITY)
            dismiss()
        }

        requireView().findViewById<ButtonView>(R.id.removeAccountButton).setOnClickListener {
            isDeleteMode = !isDeleteMode
            showUserAccounts()
        }

        requireView().findViewById<ButtonView>(R.id.removeAllAccountsButton).setOnClickListener {
            // Push stays linked only to a signed-in active ID.
            if (userAccounts.any { it.activeState && it.authState != null }) notifyManager.unlinkUser()
            loginViewModel.removeUsers(userAccounts)
        }
    }

    private fun showUserAccounts() {
        val hasAccounts = userAccounts.isNotEmpty()
        if (!hasAccounts) isDeleteMode = false
        requireView().findViewById<TextView>(R.id.noSavedIdsText).setVisibility(!hasAccounts)
        requireView().findViewById<ButtonView>(R.id.removeAccountButton).apply {
            setVisibility(hasAccounts)
            title = getString(if (isDeleteMode) R.string.manage_account_done else R.string.manage_account_remove_id)
        }
        requireView().findViewById<ButtonView>(R.id.removeAllAccountsButton).setVisibility(isDeleteMode)
        requireView().findViewById<RecyclerView>(R.id.userAccountsList).adapter =
            UserAccountAdapter(userAccounts).apply {
                isDeleteMode = this@ManageAccountFragment.isDeleteMode
                switchUserAccount = { switchToUserAccount(it) }
                deleteUserAccount = { userAccount, nextUserAccount -> removeUserAccount(userAccount, nextUserAccount) }
            }
    }

    private fun switchToUserAccount(userAccount: UserAccount) {
        if (userAccount.authState == null) {
            // A signed-out ID signs in again, with its name filled in.
            loginViewModel.loginManager.username = userAccount.userName
            requireActivity().startActivityForResult(loginViewModel.loginIntent, REQUEST_CODE_AUTH_ACTIVITY)
            dismiss()
        } else {
            loginViewModel.switchUser(userAccount)
        }
    }

    private fun removeUserAccount(userAccount: UserAccount, nextUserAccount: UserAccount?) {
        // The active ID is listed first, so the next one takes its place.
        if (userAccount.activeState) {
            if (userAccount.authState != null) notifyManager.unlinkUser()
            nextActiveUserAccount = nextUserAccount
        }
        loginViewModel.removeUsers(listOf(userAccount))
    }
}
