/*
 * Loads subscription details: load runs the base load, picks one account UUID from the current
 * user's accounts and passes it to the injected use case, which reports its result to
 * handleFailure or handleSuccess.
 */
package com.symetia.android.myt.bills.subscription

import com.symetia.android.myt.main.BaseViewModel
import com.symetia.android.myt.services.model.bills.SubscriptionDetails
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.services.usecase.GetSubscriptionUseCase
import javax.inject.Inject

class SubscriptionViewModel @Inject constructor(var subscriptionData: GetSubscriptionUseCase, val userAccountManager: UserAccountManager) : BaseViewModel<Unit, SubscriptionDetails?>() {

    override fun load(query: Unit, forceRefresh: Boolean) {
        super.load(query, forceRefresh)

        // Accounts' UUID parameter
        userAccountManager.getCurrentUser()?.customerAccounts
            ?.takeIf { it.isNotEmpty() }
            ?.let { customerAccounts ->
                val sb = StringBuilder()
                customerAccounts.forEach {
                    // The builder is filled only while it is still empty, so for accounts A then B
                    // the params are "A".
                    if (sb.isEmpty()) {
                        sb.append(it.accountUUID)
                    }
                }
                subscriptionData.invoke(params = sb.toString(),
                        forceRefresh = forceRefresh,
                        onResult = {
                            it.either(::handleFailure, ::handleSuccess)
                        })
            }
    }
}
