/*
 * Registers this device's push token with a backend and links or unlinks the signed-in user to
 * that registration. Each step's progress is written to SharedPreferences as a NotifyStatus name.
 * Registration stores an encrypted app instance id. Link and unlink calls reuse that id, or first
 * register and then continue from the registration callback. The stored flags are the shared state
 * that the is…Failed and isFCMTokenRegistered checks read back. A separate path handles an opened
 * notification: it reports its delivery status and opens its URL when the intended user is signed
 * in.
 */
package com.symetia.android.myt.notify

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import com.google.firebase.iid.FirebaseInstanceId
import com.symetia.android.myt.services.model.LinkUnlinkUserPayload
import com.symetia.android.myt.services.model.NotificationDeliveryStatus
import com.symetia.android.myt.services.model.NotificationDeliveryStatusPayload
import com.symetia.android.myt.services.model.NotifyStatus
import com.symetia.android.myt.services.model.RegisterTokenPayload
import com.symetia.android.myt.services.model.RegisterTokenResponse
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.services.usecase.GetMobileToWebSsoUseCase
import com.symetia.android.myt.services.usecase.notify.LinkUserUseCase
import com.symetia.android.myt.services.usecase.notify.NotificationDeliveryStatusUseCase
import com.symetia.android.myt.services.usecase.notify.RegisterTokenUseCase
import com.symetia.android.myt.services.usecase.notify.UnLinkUserUseCase
import com.symetia.android.myt.services.usecase.notify.UpdateTokenUseCase
import com.symetia.android.myt.services.util.Either
import com.symetia.android.myt.util.EncryptionUtil
import com.symetia.android.myt.util.Logger
import com.symetia.android.myt.util.getDecryptedString
import com.symetia.android.myt.util.loadCustomTab
import com.symetia.android.myt.util.setEncryptedString
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotifyManager @Inject constructor(
        private val registerTokenUseCase: RegisterTokenUseCase,
        private val updateTokenUseCase: UpdateTokenUseCase,
        private val linkUserUseCase: LinkUserUseCase,
        private val unlinkUserUseCase: UnLinkUserUseCase,
        private val preferences: SharedPreferences,
        private val encryptionUtil: EncryptionUtil) {

    /**
     * Field-injected rather than constructor-injected, so these must be set before
     * loadUrlAndUpdateDeliveryStatus runs; reading a lateinit property earlier throws.
     */
    @Inject lateinit var userAccountManager: UserAccountManager
    @Inject lateinit var mobileToWebUseCase: GetMobileToWebSsoUseCase
    @Inject lateinit var notificationDeliveryStatusUseCase: NotificationDeliveryStatusUseCase

    /**
     * Fetches the current token from Firebase and continues only on success; if the fetch fails,
     * neither the callback nor any status write happens.
     */
    fun registerToken(callback: (Boolean) -> Unit = {}) {
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { result ->
            registerToken(result.token, callback)
        }
    }

    fun registerToken(token: String, callback: (Boolean) -> Unit = {}) {
        preferences.edit {
            // Marks the attempt as STARTED, so isFCMTokenRegistered reports false until a response
            // overwrites it with SUCCESS.
            putString("notifyTokenRegistrationStatus", NotifyStatus.STARTED.name)
        }
        val appVersion = "1.0.0.1048"
        // capitalize only uppercases the first character, e.g. manufacturer "samsung" and model
        // "X1" give "Samsung X1".
        val deviceManufacturer = "${Build.MANUFACTURER} ${Build.MODEL}".capitalize()
        val osVersion = Build.VERSION.RELEASE
        val registerTokenPayload = RegisterTokenPayload(fcmToken = token,
                appVersion = appVersion, deviceManufacturer = deviceManufacturer,
                osVersion = osVersion)

        // Shared by both the update and the register path, so either request ends with the same
        // status write and callback.
        val registerTokenCallback: (Either<Failure, Any?>) -> Unit = { result ->
            result.either({
                Logger.info("token registration failed")
                preferences.edit {
                    putString("notifyTokenRegistrationStatus", NotifyStatus.FAILED.name)
                }
                callback(false)
            }, { result ->
                preferences.edit {
                    putString("notifyTokenRegistrationStatus", NotifyStatus.SUCCESS.name)
                }
                (result as? RegisterTokenResponse)?.let {
                    Logger.info("token registration successful, appInstanceId: ${it.appInstanceId}")
                    preferences.setEncryptedString("notifyAppInstanceId", it.appInstanceId, encryptionUtil)
                }
                callback(true)
            })
        }

        // Reads the raw stored entry without decrypting it, only to test whether one exists; the
        // default "" keeps the !! from failing when the key is missing.
        val appInstanceId = preferences.getString("notifyAppInstanceId", "")!!
        // An existing instance id means this device was registered before, so the token is updated
        // against that id instead of creating a new registration.
        if (appInstanceId.isNotEmpty()) {
            updateTokenUseCase(registerTokenPayload,
                    appInstanceId = preferences.getDecryptedString("notifyAppInstanceId", "", encryptionUtil),
                    onResult = registerTokenCallback)
        } else {
            registerTokenUseCase(registerTokenPayload, onResult = registerTokenCallback)
        }
    }

    fun linkUser() {
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { result ->
            linkUser(result.token)
        }
    }

    /**
     * The outcome is visible only through the linkUserStatus preference, because both link calls
     * below pass an empty callback.
     */
    fun linkUser(token: String) {
        preferences.edit {
            putString("linkUserStatus", NotifyStatus.STARTED.name)
        }
        when {
            // FCM token already registered
            isFCMTokenRegistered() -> {
                linkUnlinkUser(true, token) {}
            }
            // FCM token not registered
            else -> {
                // Registers first, then links from inside the callback; a failed registration
                // leaves linkUserStatus at STARTED rather than FAILED.
                registerToken { isRegistered ->
                    if (isRegistered) {
                        linkUnlinkUser(true, token) {}
                    }
                }
            }
        }
    }

    fun unlinkUser(callback: (Boolean) -> Unit = {}) {
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { result ->
            unlinkUser(callback, result.token)
        }
    }

    /**
     * The callback comes first here, so callers passing only a token must name the token argument.
     */
    fun unlinkUser(callback: (Boolean) -> Unit = {}, token: String) {
        preferences.edit {
            putString("unlinkUserStatus", NotifyStatus.STARTED.name)
        }
        when {
            // FCM token already registered
            isFCMTokenRegistered() -> {
                linkUnlinkUser(false, token, callback)
            }
            // FCM token not registered
            else -> {
                // Register, then unlink user
                registerToken { isRegistered ->
                    if (isRegistered) {
                        linkUnlinkUser(false, token, callback)
                    }
                }
            }
        }
    }

    private fun linkUnlinkUser(linkOrUnLink : Boolean, token : String, callback: (Boolean) -> Unit) {
        val linkUnlinkUserPayload = LinkUnlinkUserPayload(fcmToken = token)
        // true selects the link request and the linkUserStatus key; false selects unlink and
        // unlinkUserStatus.
        val statusKey = if(linkOrUnLink) "linkUserStatus" else "unlinkUserStatus"
        val linkUnlinkCallback: (Either<Failure, Unit>, Boolean) -> Unit = { result, isLinking ->
            result.either({
                preferences.edit {
                    putString(statusKey, NotifyStatus.FAILED.name)
                }
                callback(false)
            }, {
                preferences.edit {
                    putString(statusKey, NotifyStatus.SUCCESS.name)
                }
                // A successful link clears any earlier unlink status, so isUnLinkUserFailed
                // returns false afterwards.
                if(isLinking) preferences.edit().remove("unlinkUserStatus").apply()
                callback(true)
            })
        }
        if(linkOrUnLink) {
            linkUserUseCase(
                    appInstanceId = preferences.getDecryptedString("notifyAppInstanceId", "", encryptionUtil),
                    linkUnlinkUserPayload = linkUnlinkUserPayload,
                    onResult = { result -> linkUnlinkCallback(result, true) })
        }else{
            //Remove Link Progress Flag
            preferences.edit().remove("linkUserStatus").apply()
            unlinkUserUseCase(
                    appInstanceId = preferences.getDecryptedString("notifyAppInstanceId", "", encryptionUtil),
                    linkUnlinkUserPayload = linkUnlinkUserPayload,
                    onResult = { result -> linkUnlinkCallback(result, false) })
        }
    }

    /**
     * Requires both a SUCCESS status and a non-empty decrypted instance id; a missing status
     * defaults to FAILED, and a STARTED status also yields false.
     */
    fun isFCMTokenRegistered(): Boolean {
        return preferences.getString("notifyTokenRegistrationStatus",
                NotifyStatus.FAILED.name) == NotifyStatus.SUCCESS.name &&
                preferences.getDecryptedString("notifyAppInstanceId", "", encryptionUtil).isNotEmpty()
    }

    /**
     * A missing key gives null, which never equals FAILED, so a link that was never attempted is
     * not reported as failed.
     */
    fun isLinkUserFailed(): Boolean {
        return preferences.getString("linkUserStatus", null) == NotifyStatus.FAILED.name
    }

    fun isUnLinkUserFailed(): Boolean {
        return preferences.getString("unlinkUserStatus", null) == NotifyStatus.FAILED.name
    }

    fun loadUrlAndUpdateDeliveryStatus(uuid: String, userId: String, url: String, sso: Boolean, context: Context) {
        // Chooses the status reported for the notification. If no user account is present, it
        // gives PROCESSED_FAILED_NO_USER. If the account's userName equals userId, it gives
        // PROCESSED_SUCCESS. Any other signed-in user gives PROCESSED_FAILED.
        val notificationDeliveryStatus: NotificationDeliveryStatus = when {
            userAccountManager.currentUser?.userAccount == null -> {
                //Not Logged in Yet
                NotificationDeliveryStatus.PROCESSED_FAILED_NO_USER
            }
            userAccountManager.currentUser?.userAccount?.userName == userId -> {
                NotificationDeliveryStatus.PROCESSED_SUCCESS
            }
            else -> {
                NotificationDeliveryStatus.PROCESSED_FAILED
            }
        }
        //Update Delivery Status
        notificationDeliveryStatusUseCase(NotificationDeliveryStatusPayload(
                pushNotificationId = uuid, status = notificationDeliveryStatus))
        // The status is reported in every case, but the URL opens only for the matching user.
        if (userAccountManager.currentUser?.userAccount?.userName == userId) {
            // When sso is set, the URL is first exchanged for a single-sign-on URL and the
            // returned one is opened. A failed exchange or a null URL opens nothing.
            if (sso) {
                mobileToWebUseCase(url) { result ->
                    result.either({
                        //Do nothing
                    }, { webSsoResponse ->
                        webSsoResponse?.url?.let { context.loadCustomTab(it) }
                    })
                }
            } else {
                context.loadCustomTab(url)
            }
        }
    }

}
