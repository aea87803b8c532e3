/*
 * Shows and edits app settings: location access, a map-data switch and an app-lock switch.
 * onResume calls loadUI each time, which reads SharedPreferences and AppLockManager and sets the
 * titles and switch states; the listeners are attached once in onViewCreated. Both switches follow
 * one tag rule: code that sets a switch first clears its tag, so the listeners, which act only on
 * a non-null tag, skip changes the code makes itself. The map-data choice is stored as soon as it
 * is toggled, while the app-lock choice is stored only after an authentication result reaches
 * onActivityResult.
 */
package com.symetia.android.myt.profile

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat

import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.util.PermissionUtil
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView
import com.symetia.android.myt.views.util.snackBarSuccess
import com.symetia.android.myt.views.util.ViewUtils

import javax.inject.Inject

class AppSettingFragment : BaseFragment() {

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var appLockManager: AppLockManager

    override fun getAppTrackingPageName(): String = "app_settings"

    override fun getLayoutResourceId(): Int = R.layout.fragment_app_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        omnitureHelper.reportLoad(screenName = getString(R.string.app_settings))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEventListener()
    }

    override fun setActivityTitle() {
        activity?.title = getString(R.string.app_settings)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made in system settings or permission dialogs show when
        // the user comes back.
        loadUI()
    }

    private fun loadUI() {
        // The button text and message follow the current permission, so the same button either
        // asks for access or opens app settings.
        if (PermissionUtil.hasLocationPermission(context!!)) {
            requireView().findViewById<ButtonView>(R.id.manageLocationButton)
                .setTitle(getString(R.string.manage_location_access))
            requireView().findViewById<TitleSubtitleWithLeftRightImageView>(R.id.locationPermissionMessage)
                .setSubtitle(getString(R.string.location_enabled_message))
        } else {
            requireView().findViewById<ButtonView>(R.id.manageLocationButton)
                .setTitle(getString(R.string.enable_location_access))
            requireView().findViewById<TitleSubtitleWithLeftRightImageView>(R.id.locationPermissionMessage)
                .setSubtitle(getString(R.string.location_disabled_message))
        }

        // A missing key reads as off, so a first launch shows the map-data switch unchecked.
        changeMapDataSwitchState(
            preferences.contains("_is_find_us_data_settings_shown_key") &&
                    preferences.getBoolean("_is_find_us_data_settings_shown_key", false)
        )

        changeAppLockSwitchState(
            preferences.contains(IS_APP_LOCK_ENABLED) &&
                    preferences.getBoolean(IS_APP_LOCK_ENABLED, false)
        )

        // The app-lock title names fingerprint when fingerprints are enrolled and PIN otherwise.
        if (appLockManager.hasKeyGuardSecure()) {
            val lockType: String =
                if (appLockManager.hasFingerPrintsEnrolled()) getString(R.string.fingerprint) else getString(
                    R.string.pin
                )
            requireView().findViewById<TitleSubtitleWithLeftRightImageView>(R.id.appLockPanel)
                .setTitle(getString(R.string.app_lock_with_type, lockType))
            requireView().findViewById<TitleSubtitleWithLeftRightImageView>(R.id.appLockPanel)
                .setSubtitle(getString(R.string.app_lock_message, lockType))
        } else {
            requireView().findViewById<TitleSubtitleWithLeftRightImageView>(R.id.appLockPanel)
                .setTitle(getString(R.string.app_lock))
            requireView().findViewById<TitleSubtitleWithLeftRightImageView>(R.id.appLockPanel)
                .setSubtitle(getString(R.string.app_lock_not_enrolled_message))
            // Without a secure lock screen the lock is forced off and saved as off. If the user
            // turned the switch on and was sent to security settings without setting a lock, the
            // next resume turns it back off here.
            changeAppLockSwitchState(false)
            preferences.edit().putBoolean(IS_APP_LOCK_ENABLED, false).apply()
        }

        requireView().findViewById<SwitchCompat>(R.id.appLockSwitch)
            .apply { tag = APP_LOCK_SWITCH_TAG }
        requireView().findViewById<SwitchCompat>(R.id.mapDataSwitch)
            .apply { tag = MAP_DATA_SWITCH_TAG }

        // The font is set in code on both switches after their states are applied.
        val typeFace = ResourcesCompat.getFont(context!!, R.font.symetia_akkurat_regular)
        requireView().findViewById<SwitchCompat>(R.id.appLockSwitch)
            .apply { typeface = typeFace }
        requireView().findViewById<SwitchCompat>(R.id.mapDataSwitch)
            .apply { typeface = typeFace }

    }

    private fun initEventListener() {
        // Only a non-null tag means a user toggle; the state-setting helpers clear the tag while
        // they write.
        requireView().findViewById<SwitchCompat>(R.id.appLockSwitch)
            .setOnCheckedChangeListener { _, _ ->
                if (requireView().findViewById<SwitchCompat>(R.id.appLockSwitch).tag != null) {
                    // With no secure lock screen there is nothing to authenticate against, so the
                    // user is sent to system security settings instead.
                    if (!appLockManager.hasKeyGuardSecure()) {
                        ViewUtils.openSystemSecuritySettings(context!!)
                    } else {
                        // The new checked state is not saved here; onActivityResult saves it only
                        // when authentication succeeds.
                        appLockManager.requestAuthentication(this, true)
                    }
                    omnitureHelper.reportClick(
                        screenName = getString(R.string.account_settings),
                        actionName = "Use app lock"
                    )
                }
            }

        requireView().findViewById<SwitchCompat>(R.id.mapDataSwitch)
            .setOnCheckedChangeListener { _, isChecked ->
                if (requireView().findViewById<SwitchCompat>(R.id.mapDataSwitch).tag != null) {
                    // Unlike app lock, the map-data choice is saved at once and needs no
                    // confirmation.
                    preferences.edit()
                        .putBoolean("_is_find_us_data_settings_shown_key", isChecked).apply()
                    snackBarSuccess(
                        if (isChecked) getString(R.string.map_data_enabled_message) else getString(
                            R.string.map_data_disabled_message
                        )
                    )
                    omnitureHelper.reportClick(
                        screenName = getString(R.string.account_settings),
                        actionName = "Use data for maps"
                    )
                }
            }

        requireView().findViewById<ButtonView>(R.id.manageLocationButton)
            .setOnClickListener {
                // The branch taken also picks the analytics action name, so the report matches
                // what the user saw.
                val analyticsEventName =
                    if (!PermissionUtil.hasLocationPermission(context!!)) {
                        PermissionUtil.requestLocationPermission(this@AppSettingFragment)
                        "Enable location access"
                    } else {
                        ViewUtils.openSystemAppSettings(context!!)
                        "Manage location access"
                    }

                omnitureHelper.reportClick(
                    screenName = getString(R.string.account_settings),
                    actionName = analyticsEventName
                )
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying APP_LOCK_AUTH_REQUEST_CODE are handled; all other results are
        // passed to the superclass only.
        if (requestCode == APP_LOCK_AUTH_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // On success the switch's current checked state becomes the saved setting, whether
                // that turns the lock on or off.
                preferences.edit()
                    .putBoolean(IS_APP_LOCK_ENABLED, requireView().findViewById<SwitchCompat>(R.id.appLockSwitch).isChecked).apply()
                val message =
                    if (requireView().findViewById<SwitchCompat>(R.id.appLockSwitch).isChecked) {
                        val lockType: String =
                            if (appLockManager.hasFingerPrintsEnrolled()) getString(R.string.fingerprint) else getString(
                                R.string.pin
                            )
                        getString(R.string.app_lock_enabled_message, lockType)
                    } else {
                        getString(R.string.app_lock_disabled_message)
                    }
                snackBarSuccess(message)
            } else {
                // On failure the switch is flipped back. For example, if the user turns it from
                // off to on and then cancels, it returns to off. The helper clears the tag, so
                // this reset does not start authentication again.
                changeAppLockSwitchState(!requireView().findViewById<SwitchCompat>(R.id.appLockSwitch).isChecked)
            }
        }
    }

    // The tag is cleared while the state is set so the change listener ignores it
    private fun changeAppLockSwitchState(isChecked: Boolean) {
        requireView().findViewById<SwitchCompat>(R.id.appLockSwitch).apply {
            tag = null
            requireView().findViewById<SwitchCompat>(R.id.appLockSwitch).isChecked = isChecked
            tag = APP_LOCK_SWITCH_TAG
        }
    }

    // The tag is cleared while the state is set so the change listener ignores it
    private fun changeMapDataSwitchState(isChecked: Boolean) {
        requireView().findViewById<SwitchCompat>(R.id.mapDataSwitch).apply {
            tag = null
            requireView().findViewById<SwitchCompat>(R.id.mapDataSwitch).isChecked = isChecked
            tag = MAP_DATA_SWITCH_TAG
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A snackbar appears only for request code 1 with at least one result whose first entry is
        // granted; a denial or an empty result shows nothing.
        if (requestCode == 1 &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            snackBarSuccess(getString(R.string.location_access_enabled_message))
        }
    }
}
