/*
 * Shows the splash animation and, once it ends, loads the data the main screen needs before
 * handing over to MainActivity. After the intro animation, the CMS is fetched, then the stored
 * account is loaded, and a token refresh runs if a user is logged in. A successful refresh starts
 * the customer holdings load, plus the orders load when the order-alerts feature toggle is on.
 * Three completion flags are shared by these steps, and finishSplash plays the exit animation only
 * once all three are set. Completing that animation starts MainActivity.
 */
package com.symetia.android.myt.main

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.symetia.android.myt.R
import com.symetia.android.myt.di.ViewModelFactory
import com.symetia.android.myt.login.LoginViewModel
import com.symetia.android.myt.orders.OrdersByAccountUUIDViewModel
import com.symetia.android.myt.serviceplan.ServicesViewModel
import com.symetia.android.myt.services.repository.cms.CmsRepository
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.util.Logger
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import kotlinx.android.synthetic.main.activity_splash.*
import javax.inject.Inject

class SplashActivity : BaseActivity() {

    @Inject
    lateinit var userAccountManager: UserAccountManager

    @Inject
    lateinit var cmsRepo: CmsRepository

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var loginViewModel: LoginViewModel

    lateinit var servicesViewModel: ServicesViewModel

    lateinit var ordersByAccountUUIDViewModel: OrdersByAccountUUIDViewModel

    /**
     * Each flag is set when its step finishes or is skipped, so the step that ends last is the one
     * whose finishSplash call passes the check.
     */
    private var isCmsFetchComplete = false
    private var isCustomerHoldingsCallComplete = false
    private var isOrdersCallComplete = false

    override fun getLayoutResourceId() = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        splashView.play()

        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
        servicesViewModel = ViewModelProviders.of(this, viewModelFactory).get(ServicesViewModel::class.java)
        ordersByAccountUUIDViewModel = ViewModelProviders.of(this, viewModelFactory).get(OrdersByAccountUUIDViewModel::class.java)

        // No loading starts until the intro animation has completed, so the loading bar never
        // overlaps the intro.
        splashView.onSplashAnimationComplete = {

            loadingBar.show()

            cmsRepo.fetchCms {
                // The fetch callback is moved to the UI thread so the flags and views are only
                // touched there.
                runOnUiThread {
                    isCmsFetchComplete = true
                    Logger.debug("Splash screen CMS fetch complete")

                    // isLoggedIn reads only the in-memory account, so the stored one is loaded first;
                    // with none stored the user counts as logged out.
                    loginViewModel.getActiveUserAccountAndProfiles({ onStoredAccountLoaded() }) {
                        onStoredAccountLoaded()
                    }
                }
            }

        }

        // Any emission that is not LOADING counts as done, whether success, error or null. A null
        // value gives a null status, which is not LOADING.
        servicesViewModel.liveData.observe(this, Observer {
            if (it?.status == Status.LOADING) return@Observer
            Logger.debug("Splash screen Customer holdings fetch complete")
            isCustomerHoldingsCallComplete = true
            finishSplash()
        })

        ordersByAccountUUIDViewModel.liveData.observe(this, Observer {
            if (it?.status == Status.LOADING) return@Observer
            Logger.debug("Splash screen pending orders fetch complete")
            isOrdersCallComplete = true
            finishSplash()
        })

        // finish() removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        splashView.onScaleDownComplete = {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Without a logged-in user, or when the token refresh fails, holdings and orders are marked
     * done without loading. The splash then exits on the CMS result alone. The non-null assertion
     * relies on isLoggedIn implying currentUser is set.
     */
    private fun onStoredAccountLoaded() {
        if (userAccountManager.isLoggedIn) {
            loginViewModel.refreshToken(userAccountManager.currentUser!!.userAccount) {
                Logger.debug("Splash screen Token refresh complete")
                if (it) {
                    servicesViewModel.loadData()
                    // Comparing with true treats a missing or null toggle as off. In that case
                    // orders are marked done at once, and only the holdings observer is still
                    // awaited.
                    if (cmsRepo.featureToggles["dashboard_order_alerts"] == true) {
                        ordersByAccountUUIDViewModel.loadData()
                    } else {
                        isOrdersCallComplete = true
                        finishSplash()
                    }
                } else {
                    isCustomerHoldingsCallComplete = true
                    isOrdersCallComplete = true
                    finishSplash()
                }
            }
        } else {
            isCustomerHoldingsCallComplete = true
            isOrdersCallComplete = true
            finishSplash()
        }
    }

    // Leaves the splash only once CMS, customer holdings and orders have all finished loading
    private fun finishSplash() {
        if (isCmsFetchComplete && isCustomerHoldingsCallComplete && isOrdersCallComplete) {
            // Suppose CMS and holdings are done but orders are still pending: nothing happens here
            // until the orders observer calls again.
            loadingBar.hide()
            splashView.playScaleDownLogoAnimation()
        }
    }

    override fun getAppTrackingPageName() = "splash"
}
