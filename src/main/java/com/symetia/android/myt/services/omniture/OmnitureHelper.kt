/*
 * Sends screen-state and action events to Adobe Analytics, syncs the signed-in user's hashed
 * identifier and login trait with Visitor and AudienceManager, and asks Target for prefetched or
 * on-demand offer content. Each report call fills the shared cData map in turn with screen and
 * component details, the cached generic app, device and user values, and any extra pairs. It then
 * sends the map and clears it, so on this singleton one report must finish before another starts
 * filling cData. syncLoggedInState ends by prefetching the banner locations, and every Target
 * request carries the current segment string and the hashed account id.
 */
package com.symetia.android.myt.services.omniture

import android.content.Context
import android.os.Build
import com.adobe.mobile.Analytics
import com.adobe.mobile.AudienceManager
import com.adobe.mobile.Target
import com.adobe.mobile.TargetPrefetchObject
import com.adobe.mobile.Visitor
import com.adobe.mobile.VisitorID
import com.symetia.android.myt.services.R
import com.symetia.android.myt.services.model.UserAccountAndProfiles
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.services.util.StringUtils
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance owns both cData and genericData, so every caller writes into the same maps.
 */
@Singleton
class OmnitureHelper @Inject constructor(
    val context: Context,
    val userAccountManager: UserAccountManager
) {
    val tag = "OmnitureHelper"

    /**
     * Values stored under ACTION_TYPE: reportLoad falls back to SCREEN_LOAD_EVENT, reportClick to
     * TAP_EVENT, and reportError always uses ERROR_EVENT.
     */
    object ActionType {
        // Events
        const val SCREEN_LOAD_EVENT = "screenLoaded"
        const val TAP_EVENT = "tap"
        const val TAB_LOAD_EVENT = "tabLoaded"
        const val EXIT_LINK_EVENT = "exitLink"
        const val LOGIN_SUCCESS_EVENT = "loginSuccess"
        const val LOGIN_FAILED_EVENT = "loginFailed"
        const val ERROR_EVENT = "error"
    }

    val DELIMITER_COMMA = ","
    /**
     * Anchored with $, so getUserName strips the domain only when it ends the user name.
     */
    private val SYMETIA_DOMAIN_REGEX = "@(carrier|carriermail).example$"

    /**
     * Context-data keys shared by every report; COLON joins screen and component in the state
     * name, and TD, TR and OS fill the division, subdivision and site entries of the generic data.
     */
    companion object {
        const val ERROR_CODE = "pageInfo.errorCode"
        const val ACTION_NAME = "pageInfo.actionName"
        const val DESTINATION_URL = "pageInfo.destinationURL"
        const val SCREEN_NAME = "pageInfo.screenName"
        const val COMPONENT_NAME = "pageInfo.componentName"
        const val PROFILE_COUNT = "profileInfo.profileCount"
        const val ACTIVE_PROFILE = "profileInfo.activeProfile"
        const val INACTIVE_PROFILE = "profileInfo.inactiveProfiles"
        const val RECEIPT_NUMBER = "pageInfo.receiptNumber"
        const val ALERT_MESSAGE = "pageInfo.alertMessage"
        const val ALERT_REASON = "pageInfo.alertReason"
        const val ERROR_MESSAGE = "pageInfo.errorMessage"
        const val SERVICE_HASH = "pageInfo.serviceHash"
        const val ACTION_TYPE = "pageInfo.actionType"
        const val ERROR_LABEL = "pageInfo.errorLabel"
        const val COLON = ":"
        const val OS = "and"
        const val TD = "TD"
        const val TR = "TR"
        const val EVENT_INFO = "eventInfo.events"
    }

    /**
     * Comma-joined list of distinct banner contents, grown by prepareToSendOfferData.
     */
    private var adobeOfferContent = ""

    /**
     * Generic values built once by getAppMeasurement and reused until clearAppMeasurementDetail
     * empties the map.
     */
    private val genericData = HashMap<String, Any>()
    /**
     * Per-event payload, filled at the start of each report and cleared right after it is sent.
     */
    private val cData = HashMap<String, Any>()

    /**
     * The extra pair is stored only when both key and value are non-null, so reportClick's
     * SERVICE_HASH entry is skipped whenever serviceHash is null.
     */
    private fun initPageDetails(
        screenName: String,
        componentName: String?,
        key: String? = null,
        value: Any? = null
    ) {
        cData[SCREEN_NAME] = screenName
        componentName?.let { cData[COMPONENT_NAME] = it }
        //set additional data
        if (key != null && value != null) {
            cData[key] = value
        }
    }

    fun reportLoad(
        actionType: String? = ActionType.SCREEN_LOAD_EVENT,
        screenName: String,
        componentName: String? = null,
        key: String? = null,
        value: Any? = null
    ) {
        // Wraps the single pair in a map so both overloads share one path; a null key or null
        // value sends no extra data.
        val additionalData = if (key != null && value != null) {
            HashMap<String, Any>().apply {
                put(key, value)
            }
        } else {
            null
        }
        reportLoad(actionType, screenName, componentName, additionalData)
    }

    fun reportLoad(
        actionType: String? = ActionType.SCREEN_LOAD_EVENT,
        screenName: String,
        componentName: String? = null,
        additionalData: Map<String, Any>? = null
    ) {
        // Extras are not passed here because additionalData is merged last, after the generic
        // values, so a caller's key can overwrite the screen name, action type or any generic
        // entry.
        initPageDetails(screenName, componentName, null, null)
        cData[ACTION_TYPE] = actionType ?: ActionType.SCREEN_LOAD_EVENT
        //set generic data
        cData.putAll(getAppMeasurement())
        //set additional data
        additionalData?.let { cData.putAll(it) }
        // The state name is read from cData, so it has to be computed before the clear below.
        Analytics.trackState(getStateName(), cData)
        // Clearing keeps this event's screen, component and extras out of the next event;
        // genericData stays intact because putAll copied its entries.
        cData.clear()
    }

    /**
     * errorCode defaults to "500". The caller's pair is written first, so the action type, label,
     * code and generic values written after it win on a key clash.
     */
    fun reportError(
        screenName: String,
        componentName: String? = null,
        errorCode: String = "500",
        errorLabel: String,
        key: String? = null,
        value: Any? = null
    ) {
        initPageDetails(screenName, componentName, key, value)
        cData[ACTION_TYPE] = ActionType.ERROR_EVENT
        cData[ERROR_LABEL] = errorLabel
        cData[ERROR_CODE] = errorCode
        cData.putAll(getAppMeasurement())
        Analytics.trackState(getStateName(), cData)
        cData.clear()
    }

    fun reportClick(
        action: String? = null,
        actionType: String? = ActionType.TAP_EVENT,
        screenName: String,
        componentName: String? = null,
        actionName: String? = null,
        serviceHash: String? = null,
        additionalData: Map<String, Any>? = null
    ) {
        // Passes the service hash as the optional pair, so it lands in cData only when non-null.
        initPageDetails(screenName, componentName, SERVICE_HASH, serviceHash)
        cData[ACTION_TYPE] = actionType ?: ActionType.TAP_EVENT
        actionName?.let {
            cData[ACTION_NAME] = it
        }
        cData.putAll(getAppMeasurement())
        //set additional data
        additionalData?.let { cData.putAll(it) }
        // The first non-null of action, componentName and actionName names the action; for
        // example, action null and componentName "banner" gives "banner" even when actionName is
        // set.
        val actionName = action ?: componentName ?: actionName ?: throw IllegalArgumentException(
            "action or componentName or actionName is null, please provide one of them."
        )
        Analytics.trackAction(actionName, cData)
        cData.clear()
    }

    /**
     * Only valid while a report is filling cData, since initPageDetails has just set SCREEN_NAME;
     * "Bills" with component "Details" gives "Bills:Details", and with no component it gives
     * "Bills".
     */
    private fun getStateName() : String{
        val screenName = cData[SCREEN_NAME] as String
        val componentName = cData[COMPONENT_NAME]
        return componentName?.let { "$screenName$COLON$it" } ?: screenName
    }


    /**
     * Forces the next report to rebuild the generic values, for example so user-dependent entries
     * reflect the current account.
     */
    fun clearAppMeasurementDetail() {
        genericData.clear()
    }


    /**
     * Built lazily on the first report after a clear, and the field itself is returned, so callers
     * copy it with putAll. User entries present at build time stay fixed until the next clear, and
     * those missing at build time stay missing until then.
     */
    private fun getAppMeasurement(): HashMap<String, Any> {
        if (genericData.isEmpty()) {
            //add multiple data to this hashmap
            genericData["pageInfo.division"] = TD
            genericData["pageInfo.subdivision"] = TR
            genericData["pageInfo.site"] = OS
            genericData["appInfo.deployEnv"] = "release"
            genericData["appInfo.appName"] = context.resources.getString(R.string.app_name)
            genericData["appInfo.bundleIdentifier"] = context.packageName
            genericData["appInfo.versionNumber"] = ""
            genericData["appInfo.buildNumber"] = -1
            // get the user device
            genericData["deviceInfo.name"] = Build.DEVICE
            genericData["deviceInfo.sysInfo"] =
                "${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})"
            genericData["deviceInfo.systemName"] = "Android"
            genericData["deviceInfo.model"] = Build.MODEL
            genericData["deviceInfo.identifierForVendor"] = Build.SERIAL
            val currentUser = userAccountManager.currentUser
            if (currentUser != null) {
                //Account info
                currentUser.firstName?.let {
                    genericData["userInfo.firstName"] = it
                }
            }
            // The same hash is stored as both the hashed account id and the profile email, along
            // with fixed login-source values, and all four are written only when a hash exists.
            hashedAccountID()?.let {
                genericData["userInfo.hashedMyAccId"] = it
                genericData["profileInfo.email"] = it
                genericData["profileInfo.loggedInUsing"] = "TDI"
                genericData["profileInfo.loggedInTo"] = "My Carrier Android"
            }
        }
        return genericData
    }

    /**
     * Returns null when there is no current user or when stripping or hashing the user name throws
     * anything.
     */
    fun hashedAccountID(): String? {
        val user: UserAccountAndProfiles? = userAccountManager.currentUser
        return user?.let {
            try {
                val customerUserName = getUserName(it.userAccount.userName)
                StringUtils.sha1(customerUserName)
            } catch (e: Exception) {
                e.message
                null
            }
        }
    }

    fun getUserName(userName: String): String {
        val regex = Regex(SYMETIA_DOMAIN_REGEX)
        return regex.replace(userName, "").lowercase(Locale.getDefault())
    }

    fun syncLoggedInState(loggedIn: Boolean) {
        syncLoggedInState(loggedIn, null)
    }

    /**
     * Syncs the hashed id as authenticated or logged out, which may be null with no user. It then
     * signals the matching login-state trait and finally prefetches the banner offers; the
     * callback is null when called through the one-argument overload.
     */
    fun syncLoggedInState(
        loggedIn: Boolean,
        signalCallback: AudienceManager.AudienceManagerCallback<Map<String, Any>>?
    ) {

        if (loggedIn) {
            Visitor.syncIdentifier(
                AdobeConstants.AUDIENCE_MANAGER_USER_ID,
                hashedAccountID(),
                VisitorID.VisitorIDAuthenticationState.VISITOR_ID_AUTHENTICATION_STATE_AUTHENTICATED
            )
        } else {
            Visitor.syncIdentifier(
                AdobeConstants.AUDIENCE_MANAGER_USER_ID,
                hashedAccountID(),
                VisitorID.VisitorIDAuthenticationState.VISITOR_ID_AUTHENTICATION_STATE_LOGGED_OUT
            )
        }
        val userTraitsDict: HashMap<String, Any> = HashMap()

        if (loggedIn) userTraitsDict[AdobeConstants.AUDIENCE_MANAGER_TRAIT_LOGIN_STATE] =
            AdobeConstants.AUDIENCE_MANAGER_TRAIT_LOGIN_STATE_LOGGED_IN
        else userTraitsDict[AdobeConstants.AUDIENCE_MANAGER_TRAIT_LOGIN_STATE] =
            AdobeConstants.AUDIENCE_MANAGER_TRAIT_LOGIN_STATE_LOGGED_OUT

        AudienceManager.signalWithData(userTraitsDict, signalCallback)
        // Request prefetch adobe content to prepare Target offers banner.
        val adobeBannerName = getAdobeBannerNames()
        requestPrefetchAdobeContent(adobeBannerName)
    }

    /**
     * Joins the values of the three segment keys with commas in the profile's iteration order and
     * trims the trailing comma, so segments A "1" and C "3" give "1,3". It returns an empty string
     * when there is no profile or no key matches.
     */
    fun getLatestSegmentInfo(): String {
        var segmentInfo = ""
        AudienceManager.getVisitorProfile()?.let { visitorProfile ->
            for ((key, value) in visitorProfile) {
                if (key == AdobeConstants.AUDIENCE_MANAGER_VISITOR_PROFILE_SEGMENT_A || key == AdobeConstants.AUDIENCE_MANAGER_VISITOR_PROFILE_SEGMENT_B || key == AdobeConstants.AUDIENCE_MANAGER_VISITOR_PROFILE_SEGMENT_C) {
                    segmentInfo += "$value$DELIMITER_COMMA"
                }
            }
            if (segmentInfo.isNotEmpty() && segmentInfo.endsWith(DELIMITER_COMMA)) {
                segmentInfo = segmentInfo.substring(0, segmentInfo.length - 1)
            }
            "The user's latest Audience Manager segment info is: $segmentInfo"
        }
        return segmentInfo
    }


    // Offer Personalization
    fun requestPrefetchAdobeContent(names: Array<String>) {
        // One parameter map, holding the segment string and the hashed id when present, is shared
        // by every prefetch object built below.
        val prefetch: MutableList<TargetPrefetchObject> = ArrayList()
        val targetParams: MutableMap<String, Any> = HashMap()
        targetParams[AdobeConstants.AUDIENCE_MANAGER_USER_SEGMENT_VAR] = getLatestSegmentInfo()
        addAudienceManager(targetParams)
        for (name in names) {
            prefetch.add(Target.createTargetPrefetchObject(name, targetParams))
        }

        Target.prefetchContent(
            prefetch,
            null,
            object : Target.TargetCallback<Boolean?> {
                override fun call(aBoolean: Boolean?) {
                    tag
                    "Prefetch adobe banner data response: ${aBoolean!!}"
                }
            })
    }

    /**
     * Loads a single location with the default-content identifier and a fixed host request
     * parameter, plus the same segment and hashed-id parameters used for prefetching; the result
     * arrives through the caller's callback.
     */
    fun checkTargetCampaign(
        inAppLocationID: String,
        callback: Target.TargetCallback<String>
    ) {
        val requestParameters: MutableMap<String, Any> = HashMap()
        requestParameters[AdobeConstants.AUDIENCE_TARGET_REQUEST_HOST] =
            AdobeConstants.AUDIENCE_TARGET_REQUEST_HOST_VALUE
        val params: MutableMap<String, Any> = HashMap()
        params[AdobeConstants.AUDIENCE_MANAGER_USER_SEGMENT_VAR] = getLatestSegmentInfo()
        addAudienceManager(params)
        Target.loadRequest(
            inAppLocationID,
            AdobeConstants.AUDIENCE_TARGET_CAMPAIGN_DEFAULT_CONTENT_IDENTIFIER,
            null,
            null,
            params,
            requestParameters,
            callback
        )
    }

    /**
     * Adds the hashed id only when it is non-null and non-empty, so logged-out requests carry no
     * customer id.
     */
    private fun addAudienceManager(mboxParameters: MutableMap<String, Any>) {
        val custIdV45 = hashedAccountID()
        if (custIdV45 != null && custIdV45.isNotEmpty()) mboxParameters[AdobeConstants.AUDIENCE_MANAGER_TD_CUST_ID_V45] =
            custIdV45
    }


    /**
     * Appends only unseen contents, so "A", then "B", then "A" yields "A,B". Starting empty, the
     * split returns one empty entry, so an empty bannerContent is treated as already present.
     */
    fun prepareToSendOfferData(bannerContent: String) {
        if (!adobeOfferContent.split(DELIMITER_COMMA).contains(bannerContent)) {
             adobeOfferContent = if (adobeOfferContent.isNotEmpty()) {
                "$adobeOfferContent$DELIMITER_COMMA$bannerContent"
            } else {
                bannerContent
            }
        }
    }


    /**
     * Banner locations prefetched after each login-state sync; currently a single carousel.
     */
    fun getAdobeBannerNames() : Array<String>{
        return arrayOf(AdobeConstants.AUDIENCE_MANAGER_OFFERS_CAROUSEL_1)
    }

    /**
     * Keys and values for Target parameters, the synced visitor id, login traits and the
     * visitor-profile segment keys read by getLatestSegmentInfo.
     */
    object AdobeConstants {
        const val AUDIENCE_MANAGER_USER_SEGMENT_VAR: String = "AAMsegments"
        const val AUDIENCE_MANAGER_USER_ID: String = "customer_id_v45"
        const val AUDIENCE_MANAGER_OFFERS_CAROUSEL_1: String = "24x7OffersCarousel_1"

        const val AUDIENCE_TARGET_REQUEST_HOST: String = "host"
        const val AUDIENCE_TARGET_REQUEST_HOST_VALUE: String = "www.carrier.example"
        const val AUDIENCE_TARGET_CAMPAIGN_DEFAULT_CONTENT_IDENTIFIER: String = "defaultContent"

        const val AUDIENCE_MANAGER_TD_CUST_ID_V45: String = "td.customer_id_v45.id"

        const val AUDIENCE_MANAGER_TRAIT_LOGIN_STATE: String = "td_24x7_logged_in_state"
        const val AUDIENCE_MANAGER_TRAIT_LOGIN_STATE_LOGGED_IN: String = "td_24x7_logged_in_myacc"
        const val AUDIENCE_MANAGER_TRAIT_LOGIN_STATE_LOGGED_OUT: String = "td_24x7_logged_out_myacc"

        const val AUDIENCE_MANAGER_VISITOR_PROFILE_SEGMENT_A: String = "aam_247_dst"

        const val AUDIENCE_MANAGER_VISITOR_PROFILE_SEGMENT_B: String =
            "td_24x7_aam_visitor_profile_segment_b"

        const val AUDIENCE_MANAGER_VISITOR_PROFILE_SEGMENT_C: String =
            "td_24x7_aam_visitor_profile_segment_c"

    }

    object AdobeActionType {
        const val IN_APP: String = "IN_APP"
        const val EXTERNAL_AUTH: String = "EXTERNAL_AUTH"
        const val EXTERNAL_UNAUTH: String = "EXTERNAL_UNAUTH"
        const val NONE: String = "NONE"
    }
}
