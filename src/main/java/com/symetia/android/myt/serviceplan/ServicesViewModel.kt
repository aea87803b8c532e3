/*
 * Loads the signed-in user's customer holdings through an injected use case, keyed by the user's
 * customer account ids joined with commas. Results go to the base class's failure and success
 * handlers, and the use case is cancelled when the view model is cleared.
 */
package com.symetia.android.myt.serviceplan

import com.symetia.android.myt.main.BaseViewModel
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.services.usecase.GetCustomerHoldingsUseCase

import javax.inject.Inject

class ServicesViewModel @Inject constructor(var customerHoldings: GetCustomerHoldingsUseCase) : BaseViewModel<Unit, CustomerHoldings>() {
    /**
     * This field is injected after construction; because it is lateinit, reading it before
     * injection throws.
     */
    @Inject
    lateinit var userAccountManager: UserAccountManager

    override fun load(query: Unit, forceRefresh: Boolean) {
        super.load(query, forceRefresh)
        val customerAccountIds = createQueryParam()
        // With no user or no accounts the id string is empty, and no request is made.
        if (customerAccountIds.isNotEmpty()) {
            customerHoldings.invoke(customerAccountIds, forceRefresh) {
                it.either(this::handleFailure, this::handleSuccess)
            }
        }
    }

    /**
     * Joins every customer account id with commas, so ids A1 and B2 give "A1,B2". A missing user,
     * or a null or empty account list, gives "".
     */
    fun createQueryParam(): String {
        val sb = StringBuilder()
        userAccountManager.getCurrentUser()?.apply {
            customerAccounts?.takeIf { it.isNotEmpty() }?.apply {
                forEach { customerAccount ->
                    if (sb.isEmpty()) {
                        sb.append(customerAccount.customerAccountId)
                    } else {
                        sb.append(",${customerAccount.customerAccountId}")
                    }
                }
            }
        }
        return sb.toString()
    }

    override fun onCleared() {
        customerHoldings.cancel()
        super.onCleared()
    }
}
