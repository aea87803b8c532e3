/*
 * Holds one receipt as an immutable value object that Android components can pass through a
 * Parcel. Each date and the total are stored both as raw values and as separate display objects.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DigitalReceipt(
    val customerAccountUuid: String,
    val receiptTitle: String,
    val merchantDetails: MerchantDetails,
    val customerDetails: CustomerDetails,
    val receiptId: String,
    val orderId: String?,
    val isMediaReceipt: Boolean,
    val receiptDate: Date,
    val receiptDateDisplay: PaymentDateDisplay,
    val paymentDate: Date,
    val paymentDateDisplay: PaymentDateDisplay,
    val paymentStatus: String,
    val paymentType: String,
    val paymentMethod: PaymentMethod,
    val isCredit: Boolean,
    val totalAmount: Double,
    val totalAmountDisplay: TotalAmountDisplay,
    val gstAmount: Double,
    val charges: List<Charge>,
    val getHelpPhoneNumber: String,
    val getHelpLink: String,
    val getHelpHoursOfOperation: String
) : Parcelable
