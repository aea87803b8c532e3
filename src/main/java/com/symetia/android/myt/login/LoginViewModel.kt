package com.symetia.android.myt.login

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.symetia.android.myt.domain.login.LoginManager
import com.symetia.android.myt.notify.NotifyManager
import com.symetia.android.myt.services.helper.LoopbackDataHelper
import com.symetia.android.myt.services.model.CustomerProfile
import com.symetia.android.myt.services.model.ServiceResponse
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.model.UserAccountAndProfiles
import com.symetia.android.myt.services.model.UserProfile
import com.symetia.android.myt.services.omniture.OmnitureHelper
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.services.usecase.DeleteUserAccountsUseCase
import com.symetia.android.myt.services.usecase.GetActiveUserAccountAndProfilesUseCase
import com.symetia.android.myt.services.usecase.GetCustomerProfileUseCase
import com.symetia.android.myt.services.usecase.GetUserAccountUseCase
import com.symetia.android.myt.services.usecase.GetUserAccountsUseCase
import com.symetia.android.myt.services.usecase.LogoutUserUseCase
import com.symetia.android.myt.services.usecase.RefreshTokenUseCase
import com.symetia.android.myt.services.usecase.SaveUserAccountUseCase
import com.symetia.android.myt.services.usecase.SwitchUserAccountUseCase
import com.symetia.android.myt.services.util.SingleLiveEvent
import com.symetia.android.myt.util.Logger
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status
import javax.inject.Inject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException

class LoginViewModel @Inject constructor(val loginManager: LoginManager,
                                         val userAccountManager: UserAccountManager) : ViewModel() {
    @Inject
    lateinit var omnitureHelper: OmnitureHelper

    @Inject
    lateinit var getUserProfile: GetCustomerProfileUseCase

    @Inject
    lateinit var saveUserUseCase: SaveUserAccountUseCase

    @Inject
    lateinit var getUserAccountUseCase: GetUserAccountUseCase

    @Inject
    lateinit var activeUserAccountAndProfilesUseCase: GetActiveUserAccountAndProfilesUseCase

    @Inject
    lateinit var userAccountsUseCase: GetUserAccountsUseCase

    @Inject
    lateinit var switchUserAccount: SwitchUserAccountUseCase

    @Inject
    lateinit var deleteUserAccountsUseCase: DeleteUserAccountsUseCase

    @Inject
    lateinit var logoutUseCase: LogoutUserUseCase

    @Inject
    lateinit var refreshTokenUseCase: RefreshTokenUseCase

    @Inject
    lateinit var notifyManager: NotifyManager

    var loggedInUserLiveData = SingleLiveEvent<UserAccount>()

    var userAccountsLiveData = MutableLiveData<List<UserAccount>>()

    var loginLiveData = SingleLiveEvent<Resource<UserAccount>>()

    var switchUserLiveData = SingleLiveEvent<UserAccount>()

    var deleteUserLiveData = SingleLiveEvent<List<UserAccount>>()

    var customerProfileLiveData = MutableLiveData<Resource<CustomerProfile>>()

    private var previousUserAccountAndProfiles: UserAccountAndProfiles? = null

    /**
     * Function retrieves the authentication intent to launch a web activity to perform
     * the OAuth2 authorization code flow.
     * @return The intent to launch the activity
     */
    val loginIntent: Intent
        get() = loginManager.getAuthenticationIntent()

    /**
     * [AppCompatActivity.startActivityForResult] uses this function to persist the auth
     * result once authentication completes
     *
     * @param data The intent which was returned by the authentication activity
     */
    fun onAuthenticationActivityResult(data: Intent) {
        loginManager.onAuthenticationActivityResult(data) { userAccount, exception ->
            result(userAccount, exception)
        }
    }

    fun result(userAccount: UserAccount?, exception: Exception?) {
        if (userAccount != null) {

            // Captured before currentUser is overwritten so getUserProfilesAfterLogin can roll
            // back if the profile fetch fails.
            previousUserAccountAndProfiles = userAccountManager.currentUser
            userAccountManager.currentUser = UserAccountAndProfiles(userAccount)

            /* Once we have the token the user data saved and the user profile should be fetched*/
            getUserProfilesAfterLogin(userAccount, false)

        } else if (exception != null) {
            Logger.debug("Failed to login $exception")

            // A user cancelling the auth flow posts nothing, so no failure is shown for a
            // deliberate cancel.
            if (AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW != exception) {
                loginLiveData.value = Resource(Status.FAILED, Failure.ServerError(exception.message, exception))
            }
        }
    }

    fun fetchLoggedInUser() {
        if (userAccountManager.currentUser != null) {
            loggedInUserLiveData.postValue(userAccountManager.currentUser!!.userAccount)
        } else {
            getActiveUserAccountAndProfiles(
                    {
                        /* If it is loopback and anything other than userAccount and Profiles from DB
                           is expected then invoke handleInitialLoginForLoopBack() here*/
                        if (loginManager.serviceProperties.environment.isLoopBackEnv) {
                            handleInitialLoginForLoopBack()
                        } else {
                            Logger.error("Error fetching the UserAccount and Profiles")
                            // Observers receive null when there is no stored active user outside
                            // loopback, and should treat it as logged out.
                            loggedInUserLiveData.postValue(null)
                        }
                    },
                    {
                        // Safe only because onSuccess runs after getActiveUserAccountAndProfiles
                        // has set currentUser to a non-null value.
                        loggedInUserLiveData.postValue(userAccountManager.currentUser!!.userAccount)
                    }
            )

        }
    }

    /**
     * Sets LOADING with setValue, so this must be called on the main thread; the later callbacks
     * use postValue so they can be delivered from any thread.
     */
    private fun getUserProfilesAfterLogin(userAccount: UserAccount, forceRefresh: Boolean = false) {
        loginLiveData.value = Resource(Status.LOADING)
        // The profile fetch runs inside the save callback whatever the save result, so it always
        // follows the save attempt.
        saveUserUseCase.invoke(userAccount) {
            getUserProfile.invoke(userAccount.userName, forceRefresh) {
                it.either(
                        { failure ->
                            userAccountManager.currentUser = previousUserAccountAndProfiles
                            loginLiveData.postValue(Resource(Status.FAILED, failure))
                        },
                        { customerProfile ->
                            handleUserProfile(customerProfile, userAccount)
                        })
            }
        }
    }

    fun getUserProfileByUserAccount(userAccount: UserAccount, forceRefresh: Boolean = false) {
        customerProfileLiveData.value = Resource(Status.LOADING)
        getUserProfile.invoke(userAccount.userName, forceRefresh) {
            it.either(
                    { failure ->
                        customerProfileLiveData.postValue(Resource(Status.FAILED, failure))
                    },
                    { customerProfile ->
                        // copy() leaves out the holdings, which are kept on the new current user.
                        userAccountManager.currentUser = userAccountManager.currentUser?.let { current ->
                            current.copy(userProfile = customerProfile!!.userProfile).apply { customerHoldings = current.customerHoldings }
                        }
                        customerProfileLiveData.postValue(Resource(Status.LOADED, customerProfile))
                    })
        }
    }

    /**
     * This function is used to logout the user by saving the user data without its auth state
     *
     * @param userAccount UserAccount data to be logged out
     */
    fun logoutUser(userAccount: UserAccount) {
        // The account stays stored but without its auth state, so it must authenticate again
        // before use. The user is unlinked from notifications only when the save succeeds.
        saveUserUseCase.invoke(userAccount.copy(authState = null)) {
            it.either(
                    { failure ->
                        handleFailure(failure)
                    },
                    {
                        notifyManager.unlinkUser()
                    }
            )
        }
    }

    /**
     * This function is used to switch to the given user account
     *
     * @param userAccount UserAccount data to switch to
     */
    fun switchUser(userAccount: UserAccount) {
        switchUserAccount.invoke(userAccount) {
            // The refresh saves the whole row, so it is handed the account as now stored: active.
            refreshToken(userAccount.copy(activeState = true)) {
                // The refresh result is ignored, so the active account is reloaded and the switch
                // reported even if the token refresh failed.
                getActiveUserAccountAndProfiles(onSuccess = {
                    switchUserLiveData.postValue(userAccount)
                    notifyManager.linkUser()
                })
            }
        }
    }

    /**
     * This function is used to get the active user account and its profiles from the repo
     *
     */
    fun getActiveUserAccountAndProfiles(onFailure: () -> Unit = {}, onSuccess: () -> Unit) {
        // Both branches of either yield a value. Anything that is not a UserAccountAndProfiles,
        // including a DB failure or a null result, counts as failure.
        activeUserAccountAndProfilesUseCase.invoke(Unit) {
            (it.either(
                    {
                        Logger.error("DB error while fetching the UserAccountAndProfiles")
                    },
                    { userAccountAndProfiles ->
                        userAccountAndProfiles
                                ?: Logger.error("UserAccountAndProfile is null")
                    })
                    ).also { userAccountAndProfiles ->
                        if (userAccountAndProfiles is UserAccountAndProfiles) {
                            userAccountManager.currentUser = userAccountAndProfiles
                            onSuccess()
                        } else {
                            // Cleared on failure so currentUser never keeps a stale user from
                            // before the lookup.
                            userAccountManager.currentUser = null
                            Logger.error("UserAccountAndProfile is null")
                            onFailure()
                        }
                    }
        }
    }

    /**
     * This function is used to get the users from the repo
     *
     */
    fun getUserAccounts() {
        userAccountsUseCase.invoke("") { it ->
            it.either(
                    {
                        // A failed lookup posts null, which observers can tell apart from an empty
                        // list of accounts.
                        userAccountsLiveData.postValue(null)
                    },
                    { userAccounts ->
                        userAccountsLiveData.postValue(userAccounts)
                    })
        }
    }

    /**
     * This function is used to delete the user from db
     *
     * @param userAccounts UserAccount to be delete
     */
    fun removeUsers(userAccounts: List<UserAccount>) {
        deleteUserAccountsUseCase.invoke(userAccounts) {
            // Failures are dropped: deleteUserLiveData fires only when the delete succeeds.
            it.either(
                    { }
            ) {
                deleteUserLiveData.postValue(userAccounts)
            }
        }
    }

    /**
     * This function is used to logout the user from service no observables are added so that a
     * fail or pass would not affect multiple account flow
     *
     * @param userAccount UserAccount data to be logged out
     */
    fun logoutUserService(userAccount: UserAccount) {
        // No callback is passed, so the outcome never reaches any LiveData.
        logoutUseCase.invoke(userAccount)
    }

    /**
     * This function is used to refresh the token
     *
     */
    fun refreshToken(userAccount: UserAccount, onRefreshComplete: (Boolean) -> Unit = {}) {
        // Loopback has no token server, so it reports success at once without a network call.
        if (loginManager.isLoopback()) {
            onRefreshComplete(true)
            return
        } else {
            refreshTokenUseCase.invoke(userAccount) {
                it.either(
                        {
                            onRefreshComplete(false)
                        },
                        {
                            onRefreshComplete(true)
                        })
            }
        }
    }

    /**
     * Function to handle the response and update the view
     *
     * @param response UserProfile response from the API or Offline Database
     */
    internal fun handleUserProfile(response: CustomerProfile?, userAccount: UserAccount) {
        if (response != null) {
            // The account is reloaded from the repository so currentUser carries the stored
            // profiles before LOADED is posted.
            getActiveUserAccountAndProfiles({
                userAccountManager.currentUser = previousUserAccountAndProfiles
                loginLiveData.postValue(Resource(Status.FAILED))
            }, {
                notifyManager.linkUser()
                loginLiveData.postValue(Resource(Status.LOADED, userAccount))
            })
        } else {
            // A null profile is reported as FAILED with no Failure attached.
            userAccountManager.currentUser = previousUserAccountAndProfiles
            loginLiveData.postValue(Resource(Status.FAILED))
        }
    }

    private fun handleInitialLoginForLoopBack() {

        val userAccount = UserAccount("loopbackUser@mail.example", AuthState(), true)

        // Profiles are parsed before saving; currentUser and the event are set only once the save
        // callback runs.
        val loopbackUserProfiles = getLoopbackUserProfiles()
        saveUserUseCase.invoke(userAccount) {
            userAccountManager.currentUser = UserAccountAndProfiles(userAccount, loopbackUserProfiles)
            loggedInUserLiveData.postValue(userAccount)
        }
    }

    private fun getLoopbackUserProfiles() : List<UserProfile>{
        // The TypeToken keeps the generic ServiceResponse<CustomerProfile> type at runtime so Gson
        // can build the nested data. A response without data throws.
        val customerProfileTypeToken = object : TypeToken<ServiceResponse<CustomerProfile>>() {}.type
        return (GsonInstrumentation.fromJson(Gson(), LoopbackDataHelper.getServiceData("/presentation/v1/mytelstra-mobile/dashboard/user-profile"), customerProfileTypeToken) as ServiceResponse<CustomerProfile?>).data!!.userProfile
    }


    /**
     * Returns true only when a refresh was started. Loopback, a null account or a missing auth
     * state all give false, which is why the non-null assertion below holds.
     */
    fun checkRefreshToken(userAccount: UserAccount?): Boolean {
        var needTokenRefresh = false
        if (!loginManager.serviceProperties.environment.isLoopBackEnv) {
            needTokenRefresh = userAccount?.authState?.needsTokenRefresh ?: false
            if (needTokenRefresh) {
                refreshToken(userAccount!!)
            }
        }
        return needTokenRefresh
    }


    internal fun handleFailure(failure: Failure?) {
        Logger.debug("Database Response Fail : $failure")
    }

}
