/*
 * Guards the app with the device's own lock screen. If the keyguard is secured,
 * requestAuthentication starts the system confirm-credential screen from an activity or fragment.
 * It always uses APP_LOCK_AUTH_REQUEST_CODE, so the caller can match the result. Callers set
 * changingConfiguration to suppress these prompts unless forced.
 */
package com.symetia.android.myt.profile

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.Fragment

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppLockManager @Inject constructor(val context: Context) {


    private val mKeyGuardManager: KeyguardManager =
        context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

    private val mFingerPrintManager: FingerprintManagerCompat =
        FingerprintManagerCompat.from(context)

    /**
     * While true, both requestAuthentication overloads return without prompting, except when
     * forceAuthenticate is true.
     */
    var changingConfiguration = false

    fun hasFingerPrintsEnrolled(): Boolean {
        // False on devices without a sensor, even if fingerprints could otherwise be stored.
        return mFingerPrintManager.isHardwareDetected && mFingerPrintManager.hasEnrolledFingerprints()
    }

    fun hasKeyGuardSecure(): Boolean {
        return mKeyGuardManager.isKeyguardSecure
    }

    fun requestAuthentication(activity: Activity, forceAuthenticate: Boolean = false) {
        if (changingConfiguration && !forceAuthenticate) return
        // With no secure lock, nothing is launched and no result arrives.
        if (hasKeyGuardSecure()) {
            // Null title and description leave the system's default prompt text.
            activity.startActivityForResult(
                mKeyGuardManager.createConfirmDeviceCredentialIntent(
                    null,
                    null
                ), APP_LOCK_AUTH_REQUEST_CODE
            )
        }

    }

    fun requestAuthentication(fragment: Fragment, forceAuthenticate: Boolean = false) {
        if (changingConfiguration && !forceAuthenticate) return
        if (hasKeyGuardSecure()) {
            // Launched through the fragment so its own onActivityResult receives the outcome.
            fragment.startActivityForResult(
                mKeyGuardManager.createConfirmDeviceCredentialIntent(
                    null,
                    null
                ), APP_LOCK_AUTH_REQUEST_CODE
            )
        }

    }
}
