/*
 * Serves as a developer settings screen. Three buttons open guide activities. A text view shows
 * the Firebase instance-ID token, with a button that deletes and regenerates it. An admin-mode
 * switch is stored in SharedPreferences. A feature-toggle switch records its state in
 * CmsRepository and, through featureToggleEdit, fills or clears a container with one switch per
 * repository toggle.
 */
package com.symetia.android.myt.main.devsettings

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import com.google.firebase.iid.FirebaseInstanceId
import com.symetia.android.myt.R
import com.symetia.android.myt.services.repository.cms.CmsRepository
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show

import dagger.android.support.DaggerAppCompatActivity

import java.io.IOException

import javax.inject.Inject

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeveloperPlaygroundActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var cmsRepo: CmsRepository

    @Inject
    lateinit var preferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // DaggerAppCompatActivity injects cmsRepo and preferences inside its onCreate, so this
        // call must come before any use of them below.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer_playground)
        findViewById<ButtonView>(R.id.styleGuide).setOnClickListener() {
            startStyleGuide()
        }
        findViewById<ButtonView>(R.id.symetiaEditText).setOnClickListener() {
            startEditTextGuide()
        }
        findViewById<ButtonView>(R.id.symetiaSnackBar).setOnClickListener() {
            startSnackBarGuide()
        }
        refreshFcmToken()

        // Defaults to off when the key has never been written.
        findViewById<Switch>(R.id.sfmcIsAdminMode).isChecked =
            preferences.getBoolean(SFMC_IS_SDK_ADMIN_MODE_KEY, false)
        findViewById<Switch>(R.id.sfmcIsAdminMode).setOnCheckedChangeListener { _, isChecked ->
            val value: Boolean = isChecked
            // Changes go into this editor and are saved only by apply, which updates memory at
            // once and writes to disk in the background.
            val editor = preferences.edit()
            val kClass: KClass<*> = Boolean::class
            when (kClass) {
                Boolean::class -> editor.putBoolean(SFMC_IS_SDK_ADMIN_MODE_KEY, value)
                Float::class -> editor.putFloat(SFMC_IS_SDK_ADMIN_MODE_KEY, value as Float)
                Int::class -> editor.putInt(SFMC_IS_SDK_ADMIN_MODE_KEY, value as Int)
                Long::class -> editor.putLong(SFMC_IS_SDK_ADMIN_MODE_KEY, value as Long)
                String::class -> editor.putString(SFMC_IS_SDK_ADMIN_MODE_KEY, value as String)
                else -> throw IllegalArgumentException("This type can't be stored in shared preferences")
            }
            editor.apply()
        }

        findViewById<Switch>(R.id.editFeatureToggles).isChecked =
            cmsRepo.getFeatureToggleUnderTest()
        // A click listener fires after the switch has toggled, so isChecked is already the new
        // state, which is both stored and used to show or clear the list.
        findViewById<Switch>(R.id.editFeatureToggles).setOnClickListener {
            cmsRepo.setFeatureToggleUnderTest(findViewById<Switch>(R.id.editFeatureToggles).isChecked)
            featureToggleEdit(findViewById<Switch>(R.id.editFeatureToggles).isChecked)
        }
        // Builds the list at start-up so it matches the stored state before any click.
        featureToggleEdit(cmsRepo.getFeatureToggleUnderTest())
    }

    fun featureToggleEdit(enableEdit: Boolean) {
        if (enableEdit) {
            findViewById<LinearLayout>(R.id.featureToggleContainer).show()
            // Adds one Switch per repository entry, labelled with its key and set to its value;
            // the container is emptied only in the else branch.
            cmsRepo.getFeatureToggles().forEach { (key, value) ->
                val feature = Switch(this)
                feature.text = "$key"
                feature.isChecked = value
                feature.setOnClickListener {
                    // The label is the key, so the toggle is updated under the same name it was
                    // listed with.
                    cmsRepo.updateFeatureToggleForDebugging(feature.text.toString(), feature.isChecked)
                }
                findViewById<LinearLayout>(R.id.featureToggleContainer).addView(feature)
            }
        } else {
            findViewById<LinearLayout>(R.id.featureToggleContainer).removeAllViewsInLayout()
            findViewById<LinearLayout>(R.id.featureToggleContainer).hide()
        }
    }

    fun startStyleGuide() {
        startActivity(Intent(this, StyleGuideActivity::class.java))
    }

    fun startEditTextGuide() {
        startActivity(Intent(this, EditTextGuideActivity::class.java))
    }

    fun startSnackBarGuide() {
        startActivity(Intent(this, SnackBarsGuideActivity::class.java))
    }

    private fun refreshFcmToken() {
        // The success listener runs on the main thread, so the text view can be set directly.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { result ->
            findViewById<TextView>(R.id.fcmToken).text = result.token
        }
        
        findViewById<Button>(R.id.refreshToken).setOnClickListener() {
            // deleteInstanceId blocks, so the work runs on the IO dispatcher instead of the main
            // thread.
            val scope = CoroutineScope(Dispatchers.IO)
            val btnGenerateToken = findViewById<Button>(R.id.refreshToken)
            // Disabled until the run finishes, so delete-and-regenerate runs cannot overlap.
            btnGenerateToken.isEnabled = false
            scope.launch {
                try {
                    FirebaseInstanceId.getInstance().deleteInstanceId()
                } catch (e: IOException) {
                    // The coroutine is on an IO thread, so the button is re-enabled on the main
                    // thread; the shown token keeps its old value.
                    runOnUiThread { btnGenerateToken.isEnabled = true }
                    return@launch
                }
                // Asking for the instance ID after deletion yields a new one; both listeners
                // re-enable the button whether the request succeeds or fails.
                FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { result ->
                    findViewById<TextView>(R.id.fcmToken).text = result.token
                    btnGenerateToken.isEnabled = true
                }.addOnFailureListener {
                    btnGenerateToken.isEnabled = true
                }
            }
        } 
    }
}
