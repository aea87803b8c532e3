/*
 * A developer screen that lets the user pick an API environment type from a spinner and, for the
 * mock type, enter a host and port. The spinner callback sets currentSelectedEnvironment, which
 * isMock and mockView read to show or hide the mock fields. Done validates the input, builds the
 * target Environment and, only if it differs from propertyUtil's current one, wipes preferences
 * and the app data cache and stores the new choice. Back presses and outside touches are ignored,
 * so Done is the only exit.
 */
package com.symetia.android.myt.main.devsettings

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProviders
import com.symetia.android.myt.R
import com.symetia.android.myt.di.ViewModelFactory
import com.symetia.android.myt.services.api.Environment
import com.symetia.android.myt.util.ENVIRONMENT_KEY
import com.symetia.android.myt.util.API_URL_MOCK_KEY
import com.symetia.android.myt.util.EnvironmentManager
import com.symetia.android.myt.util.PropertyUtil
import com.symetia.android.myt.util.clear
import com.symetia.android.myt.util.commit
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_environment_settings.*
import java.net.URI
import javax.inject.Inject

class EnvironmentSettingsActivity :
    DaggerAppCompatActivity(),
    AdapterView.OnItemSelectedListener {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var environmentManager: EnvironmentManager

    @Inject
    lateinit var propertyUtil: PropertyUtil

    lateinit var developerSettingsViewModel: EnvironmentSettingsViewModel
    private val URL_HTTP = "http://%s:%d"
    private val URL_HTTPS = "https://%s"
    /**
     * The spinner lists types in enum declaration order, so getPosition turns a stored type into
     * its row index.
     */
    private val environmentTypeList = Environment.Type.values()

    /**
     * Assigned in onCreate and on each spinner change; isMock reads it, so it must be set before
     * Done or any mock check runs.
     */
    lateinit var currentSelectedEnvironment: Environment.Type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_environment_settings)
        setFinishOnTouchOutside(false)
        val dataAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, environmentTypeList)
        dropDownList.apply {
            adapter = dataAdapter
        }
        dropDownList.onItemSelectedListener = this
        // The !! throws if the stored environment has no type.
        val currentEnvironment = propertyUtil.environment.type!!
        if (!TextUtils.isEmpty(currentEnvironment.name)) {
            val position = dataAdapter.getPosition(currentEnvironment)
            // Selecting the stored row also leads to onItemSelected, which fills the mock fields
            // when that row is MOCK.
            dropDownList.setSelection(position)
            currentSelectedEnvironment = currentEnvironment
        }
        doneButton.setOnClickListener {
            onDoneClicked()
        }

        developerSettingsViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(EnvironmentSettingsViewModel::class.java)
    }

    override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Each selection change re-evaluates whether the mock host and port fields are shown.
        currentSelectedEnvironment = adapterView.selectedItem as Environment.Type
        mockView()
    }

    override fun onNothingSelected(adapterView: AdapterView<*>) {
    }

    private fun mockView() {
        if (isMock()) {
            mockView.visibility = View.VISIBLE
            val currentEnvironment = environmentManager.currentEnvironment
            val uri = URI(currentEnvironment.apiUrl)
            ipAddress.setText(uri.host)
            if (uri.port > 0) {
                port.setText(uri.port.toString())
            }
        } else {
            mockView.visibility = View.GONE
        }
    }

    private fun isMock() = currentSelectedEnvironment == Environment.Type.MOCK

    private fun onDoneClicked() {
        val oldEnvironment = propertyUtil.environment
        val newEnvironment =
            if (isMock()) {
                // Invalid input returns early, leaving the screen open with the field error shown.
                if (!validInput()) {
                    return
                }
                // check for IP address or Domain url
                val url =
                    if (Patterns.IP_ADDRESS.matcher(ipAddress.text.toString())
                            .matches()) {
                        String.format(
                            URL_HTTP,
                            ipAddress.text.toString(),
                            port.text.toString().toInt()
                        )
                    } else {
                        val address = ipAddress.text.toString()
                        if (address.contains("://")) address else String.format(URL_HTTPS, address)
                    }

                // only the two URL fields are replaced, the rest is kept
                environmentManager.getEnvironment(currentSelectedEnvironment).let {
                    it.copy(it.component1(), url, url, it.component4())
                }
            } else {
                environmentManager.getEnvironment(currentSelectedEnvironment)
            }

        // Data is wiped and RESULT_OK set only on a real change. Otherwise the activity finishes
        // without setting a result.
        if (oldEnvironment.type != newEnvironment.type || oldEnvironment != newEnvironment) {
            changeEnvironment(newEnvironment)
            setResult(Activity.RESULT_OK)
        }

        finish()
    }

    private fun validInput(): Boolean {
        val ipAddressVal = ipAddress.text.toString()
        val portVal = port.text.toString()
        // The host must match an IP or web URL pattern. Only IP hosts also need a non-empty,
        // all-digit port.
        if (ipAddressVal.isNotEmpty() && (Patterns.IP_ADDRESS.matcher(ipAddressVal)
                .matches() || Patterns.WEB_URL.matcher(
                ipAddressVal
            ).matches())
        ) {
            if (Patterns.IP_ADDRESS.matcher(ipAddressVal).matches()) {
                if (portVal.isEmpty() || !TextUtils.isDigitsOnly(portVal)) {
                    port.error = getString(R.string.invalid_port_error)
                    return false
                }
            }
        } else {
            ipAddress.error = getString(R.string.invalid_ip_error)
            return false
        }
        return true
    }

    private fun changeEnvironment(newEnvironment: Environment) {
        // The encryption flag is read before the clear and written back afterwards, so it is the
        // one preference that survives the switch.
        val imageEncryptionKey =
            preferences.getBoolean("IS_ENCRYPTION_KEY_CREATED", false)
        preferences.clear()
        preferences.edit {
            putBoolean("IS_ENCRYPTION_KEY_CREATED", imageEncryptionKey)
        }

        developerSettingsViewModel.clearAppDataCache()
        preferences.edit {
            putString(ENVIRONMENT_KEY, currentSelectedEnvironment.name)
        }
        // Only the mock type stores its custom URL; other types are looked up by the saved name.
        if (isMock()) {
            preferences.edit {
                putString(API_URL_MOCK_KEY, newEnvironment.apiUrl)
            }
        }
        preferences.commit()
    }

    override fun onBackPressed() {
        // Back press is ignored on this screen
    }
}
