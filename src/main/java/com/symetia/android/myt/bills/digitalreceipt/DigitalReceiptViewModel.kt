/*
 * Loads one digital receipt for the signed-in user by passing the receipt number and an account
 * UUID to GetDigitalReceiptUseCase, then routes the result to the base class's failure or success
 * handlers.
 */
package com.symetia.android.myt.bills.digitalreceipt

import com.symetia.android.myt.main.BaseViewModel
import com.symetia.android.myt.services.model.bills.DigitalReceiptDetails
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.services.usecase.GetDigitalReceiptUseCase
import javax.inject.Inject

class DigitalReceiptViewModel @Inject constructor(
    var digitalReceiptDetails: GetDigitalReceiptUseCase,
    val userAccountManager: UserAccountManager
) : BaseViewModel<String, DigitalReceiptDetails>() {

    override fun load(query: String, forceRefresh: Boolean) {
        super.load(query, forceRefresh)

        // With no current user or an empty account list, no request is made and nothing further is
        // emitted from here.
        userAccountManager.currentUser?.customerAccounts?.takeIf { it.isNotEmpty() }?.let {
            // Only the first account's UUID is sent
            val accountUUID = StringBuilder()
            // Appends only while the builder is still empty, so if the first account's UUID is
            // empty the next account's is used.
            it.forEach { customerAccount ->
                if (accountUUID.isEmpty()) accountUUID.append(customerAccount.accountUUID)
            }

            val params = HashMap<String, String>()
            params["receiptNumber"] = query
            params["accountUuid"] = accountUUID.toString()

            digitalReceiptDetails.invoke(params, forceRefresh) { response ->
                response.either(::handleFailure, ::handleSuccess)
            }
        }
    }
}
