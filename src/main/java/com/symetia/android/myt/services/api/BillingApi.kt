/*
 * Declares the Retrofit calls for billing and payments: receipts, subscriptions, postpaid account
 * details, submitting a payment, payment history, stored payment methods and a client token. Each
 * method returns a Call that has not run yet, so nothing is sent until the caller executes or
 * enqueues it, and each Call can run only once. Every reply is parsed into a ServiceResponse
 * envelope. Each path starts with a slash, so it resolves from the host root of the base URL and
 * does not append to the base URL's own path.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.ClientTokenDetails
import com.symetia.android.myt.services.model.ServiceResponse
import com.symetia.android.myt.services.model.bills.BillingAccountDetails
import com.symetia.android.myt.services.model.bills.DigitalReceiptDetails
import com.symetia.android.myt.services.model.bills.PaymentHistoryDetails
import com.symetia.android.myt.services.model.bills.PaymentMethodsDetails
import com.symetia.android.myt.services.model.bills.PaymentRequestByTid
import com.symetia.android.myt.services.model.bills.PaymentResponseModel
import com.symetia.android.myt.services.model.bills.SubscriptionDetails
import com.symetia.android.myt.services.model.bills.UpdatePaymentMethodRequest
import com.symetia.android.myt.services.model.bills.UpdatedPaymentMethodsDetails
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

const val DIGITAL_RECEIPT_API_URL = "/presentation/v1/mytelstra-mobile/charging/digital-receipt/{receiptNumber}"
const val SUBSCRIPTION_API_URL = "/presentation/v1/mytelstra-mobile/charging/subscriptions"
/**
 * This path sits under /mytelstra-mobile-api/v1, while the other billing paths sit under
 * /presentation/v1.
 */
const val BILLING_API_URL = "/mytelstra-mobile-api/v1/postpaid-billing-details"
const val PAYMENT_API_URL = "/presentation/v1/mytelstra-mobile/payments/payment"
const val PAYMENT_HISTORY_API_URL = "/presentation/v1/mytelstra-mobile/payments/payments-history"
/**
 * This is the same path as PAYMENT_METHOD_API_URL. Only the HTTP verb tells them apart: POST
 * updates a payment method and GET reads them.
 */
const val UPDATE_PAYMENT_METHOD_API_URL = "/presentation/v1/mytelstra-mobile/payments/payment-methods"
const val PAYMENT_METHOD_API_URL = "/presentation/v1/mytelstra-mobile/payments/payment-methods"
const val CLIENT_TOKEN_API_URL = "/presentation/v1/mytelstra-mobile/payments/client-token"

interface BillingApi {

    @GET(DIGITAL_RECEIPT_API_URL)
    fun getDigitalReceiptDetails(
        @Path("receiptNumber") receiptNumber: String,
        @Query("accountUuid") customerUUID: String
    ): Call<ServiceResponse<DigitalReceiptDetails>>

    @GET(SUBSCRIPTION_API_URL)
    fun getSubscriptionDetails(@Query("accountUuid") customerUUID: String):
            Call<ServiceResponse<SubscriptionDetails>>

    @GET(BILLING_API_URL)
    fun getAccountDetails(): Call<ServiceResponse<BillingAccountDetails>>

    @POST(PAYMENT_API_URL)
    fun postPaymentDetails(@Body paymentRequestByTid: PaymentRequestByTid): Call<ServiceResponse<PaymentResponseModel>>

    /**
     * All three values go out as plain query strings. The code does no date formatting and no
     * range check, so the caller must supply them in the form the server expects.
     */
    @GET(PAYMENT_HISTORY_API_URL)
    fun getPaymentHistoryDetails(@Query("accountUuid") accountUUID: String, @Query("startDate") startDate: String, @Query("endDate") endDate: String): Call<ServiceResponse<PaymentHistoryDetails>>

    @GET(PAYMENT_METHOD_API_URL)
    fun getPaymentMethodDetails(): Call<ServiceResponse<PaymentMethodsDetails>>

    @POST(UPDATE_PAYMENT_METHOD_API_URL)
    fun updatePaymentMethod(@Body paymentMethod: UpdatePaymentMethodRequest): Call<ServiceResponse<UpdatedPaymentMethodsDetails>>

    @GET(CLIENT_TOKEN_API_URL)
    fun getClientToken(): Call<ServiceResponse<ClientTokenDetails>>
}
