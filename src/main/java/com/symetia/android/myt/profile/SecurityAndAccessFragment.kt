/*
 * Sets the activity title and supplies the layout and tracking page name for the security and
 * access screen; it adds no behaviour.
 */
package com.symetia.android.myt.profile

import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment

class SecurityAndAccessFragment : BaseFragment() {
    override fun setActivityTitle() {
        activity?.title = getString(R.string.security_and_access)
    }

    override fun getAppTrackingPageName(): String = "security_access"

    override fun getLayoutResourceId(): Int = R.layout.fragment_security_and_access
}
