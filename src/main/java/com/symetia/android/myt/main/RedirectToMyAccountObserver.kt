package com.symetia.android.myt.main

import android.view.View
import androidx.lifecycle.Observer
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.loadCustomTab

/**
 * Follows the SSO request of [BaseFragment.redirectToMyAccount]: shows loading while it runs,
 * opens the signed url in a custom tab, or offers a retry of the same request when it fails.
 */
class RedirectToMyAccountObserver(
    private val fragment: BaseFragment,
    private val url: String,
    private val serviceId: String,
    private val accountId: String
) : Observer<Resource<MobileToWebViewModel.SsoUrl>> {

    override fun onChanged(resource: Resource<MobileToWebViewModel.SsoUrl>?) {
        when (resource?.status) {
            Status.LOADING -> fragment.showLoadingScreen()
            Status.LOADED -> {
                fragment.showContent()
                resource.data?.let { fragment.context?.loadCustomTab(it.url) }
            }
            Status.FAILED -> fragment.showReloadErrorScreen(View.OnClickListener {
                fragment.redirectToMyAccount(url, serviceId, accountId)
            })
        }
    }
}
