/*
 * Fetches order collections for all of the current user's customer account IDs and routes the use
 * case result to the inherited failure and success handlers.
 */
package com.symetia.android.myt.orders

import com.symetia.android.myt.main.BaseViewModel
import com.symetia.android.myt.services.model.OrderCollections
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.services.usecase.GetOrdersByCACUseCase

import javax.inject.Inject

class OrderViewModel @Inject constructor(
        var orders: GetOrdersByCACUseCase,
        var userAccountManager: UserAccountManager
) : BaseViewModel<Unit, OrderCollections>() {

    override fun load(query: Unit, forceRefresh: Boolean) {
        super.load(query, forceRefresh)
        // With no current user or no accounts list, this is null and the !! below throws.
        val customerAccountIds = userAccountManager.currentUser?.customerAccounts?.map { it.customerAccountId }
        orders(customerAccountIds!!, forceRefresh) { result ->
            result.either(::handleFailure, ::handleSuccess)
        }
    }
}
