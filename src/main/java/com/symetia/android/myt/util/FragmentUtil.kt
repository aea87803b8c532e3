/*
 * Bundle-key constants and bundle builders for passing a service id, an optional group or account
 * id, or a free-form data string to fragments. PARAM_DATA is the same key the full-screen activity
 * launchers put their payload under.
 */
package com.symetia.android.myt.util

import android.os.Bundle

import androidx.fragment.app.Fragment

object FragmentUtil {

    /**
     * Readable from anywhere but assignable only inside this object.
     */
    var PARAM_SERVICE_ID = "param_service_id"
        private set
    var PARAM_DATA = "param_data"
        private set
    var PARAM_GROUP_OR_BAN_ID = "param_groupOrBanId"
        private set

    fun createBundle(serviceId: String, groupOrBanId: String? = null): Bundle {
        val bundle = Bundle()
        bundle.putString(PARAM_SERVICE_ID, serviceId)
        // A null groupOrBanId is still stored, as a key with a null value.
        bundle.putString(PARAM_GROUP_OR_BAN_ID, groupOrBanId)
        return bundle
    }

    fun createBundle(data: String): Bundle {
        val bundle = Bundle()
        bundle.putString(PARAM_DATA, data)
        return bundle
    }

    private inline fun <reified T : Fragment> newInstance(serviceId: String): T {
        // Reflection needs T to have a public no-argument constructor.
        val fragment = T::class.java.newInstance()
        fragment.arguments = createBundle(serviceId)
        return fragment
    }

    private inline fun <reified T : Fragment> newInstance(bundle: Bundle): T {
        val fragment = T::class.java.newInstance()
        fragment.arguments = bundle
        return fragment
    }

}
