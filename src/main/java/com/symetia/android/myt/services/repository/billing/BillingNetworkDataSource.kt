/*
 * Wraps billing endpoints of the injected BillingApi. Each method builds the API call, passes it
 * to the inherited request helper and returns its Either of Failure or the response model.
 * Singleton scope means one instance serves all callers, and the methods change no state between
 * calls.
 */
package com.symetia.android.myt.services.repository.billing

import com.symetia.android.myt.services.api.BillingApi
import com.symetia.android.myt.services.model.ClientTokenDetails
import com.symetia.android.myt.services.model.bills.BillingAccountDetails
import com.symetia.android.myt.services.model.bills.DigitalReceiptDetails
import com.symetia.android.myt.services.model.bills.PaymentHistoryDetails
import com.symetia.android.myt.services.model.bills.PaymentMethodsDetails
import com.symetia.android.myt.services.model.bills.PaymentRequestByTid
import com.symetia.android.myt.services.model.bills.PaymentResponseModel
import com.symetia.android.myt.services.model.bills.SubscriptionDetails
import com.symetia.android.myt.services.model.bills.UpdatePaymentMethodRequest
import com.symetia.android.myt.services.model.bills.UpdatedPaymentMethodsDetails
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.NetworkDataSource
import com.symetia.android.myt.services.util.Either

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BillingNetworkDataSource @Inject constructor(
    val billingApi: BillingApi
) : NetworkDataSource() {

    fun accountDetails(accountId: String): Either<Failure, BillingAccountDetails> {
        return request(billingApi.getAccountDetails())
    }

    fun paymentHistoryDetails(queryMap: HashMap<String, String>): Either<Failure, PaymentHistoryDetails> {
        // queryMap must contain the accountUuid, startDate and endDate keys. If any key is
        // missing, the !! operator throws NullPointerException before any request is built.
        val accountUuid = queryMap["accountUuid"]!!
        val startDate = queryMap["startDate"]!!
        val endDate = queryMap["endDate"]!!
        return request(billingApi.getPaymentHistoryDetails(accountUuid, startDate,endDate))
    }

    fun digitalReceiptDetails(queryMap: HashMap<String, String>): Either<Failure, DigitalReceiptDetails> {
        // Both receiptNumber and accountUuid keys must be present, or !! throws. The receipt
        // number is passed to getDigitalReceiptDetails first, ahead of the account id.
        val consignmentNo = queryMap["receiptNumber"]!!
        val accountUuid = queryMap["accountUuid"]!!
        return request(billingApi.getDigitalReceiptDetails(consignmentNo,accountUuid))
    }

    fun paymentMethodsDetails(): Either<Failure, PaymentMethodsDetails> {
        return request(billingApi.getPaymentMethodDetails())
    }

    /**
     * The accountUuid goes straight to getSubscriptionDetails with no check for blank values.
     */
    fun subscriptionDetails(accountUuid: String): Either<Failure, SubscriptionDetails> {
        return request(billingApi.getSubscriptionDetails(accountUuid))
    }

    fun clientTokenDetails(): Either<Failure, ClientTokenDetails> {
        return request(billingApi.getClientToken())
    }

    fun updatePaymentMethod(updatePaymentMethodRequest: UpdatePaymentMethodRequest):
            Either<Failure, UpdatedPaymentMethodsDetails> {
        // The caller's request object is passed to the API as given. Any failure comes back as the
        // Left side rather than as a thrown exception only if request handles it that way.
        return request(billingApi.updatePaymentMethod(updatePaymentMethodRequest))
    }

    fun payment(tid: PaymentRequestByTid): Either<Failure, PaymentResponseModel> {
        return request(billingApi.postPaymentDetails(tid))
    }

}
