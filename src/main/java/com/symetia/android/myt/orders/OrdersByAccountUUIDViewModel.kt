/*
 * Loads orders for every customer account of the current user by passing the list of account UUIDs
 * to the use case, whose result goes to handleFailure or handleSuccess from BaseViewModel.
 */
package com.symetia.android.myt.orders

import com.symetia.android.myt.main.BaseViewModel
import com.symetia.android.myt.services.model.OrderCollections
import com.symetia.android.myt.services.usecase.GetAccountUUidOrderUseCase
import com.symetia.android.myt.services.repository.login.UserAccountManager

import javax.inject.Inject

class OrdersByAccountUUIDViewModel @Inject constructor(var order: GetAccountUUidOrderUseCase,
                                                       var userAccountManager: UserAccountManager) : BaseViewModel<Unit, OrderCollections>() {
    public override fun load(query: Unit, forceRefresh: Boolean) {
        super.load(query, forceRefresh)
        val account = userAccountManager.getCurrentUser()?.customerAccounts?.map { it.accountUUID }
        // The !! throws when there is no current user or no account list; an empty list is still
        // passed on.
        order(account!!) {
            it.either(::handleFailure, ::handleSuccess)
        }
    }
}
