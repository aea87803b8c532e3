/*
 * Models one customer service as a Parcelable data class with Gson field names, and classifies it
 * by its type, payment mode, shared flag and status strings. The raw add-on, hardware and
 * attribute lists are private and nullable, and public getters turn a null list into an empty one.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Service(
    val id: String, val serviceId: String, val addressId: Int, val name: String,
    val customName: String = "", val type: String, val subType: String = "",
    var shared: Boolean = false,
    var paymentMode: String? = null, var status: String = "ACTIVE", var plan: Plan? = null,
    @SerializedName("addOns")
    private val _addOns: List<ServiceAddOn>? = emptyList(),
    @SerializedName("hardware")
    private val _hardware: List<ServiceHardware>? = emptyList(),
    val contract: ServiceContract? = null,
    @SerializedName("attributes")
    private val _attributes: List<Attribute>? = emptyList(),
    var isBundleService: Boolean = false,
    var davinci: Boolean = false
) : Parcelable {

    /**
     * Excluded from parceling, so this value comes back null once the object is unparcelled.
     */
    @IgnoredOnParcel
    var groupById: String? = null

    val addOns: List<ServiceAddOn>
        get() = _addOns ?: emptyList()

    val hardware: List<ServiceHardware>
        get() = _hardware ?: emptyList()

    val attributes: List<Attribute>
        get() = _attributes ?: emptyList()

    /**
     * Returns the first add-on with a matching type, or null when none matches. Later duplicates
     * are ignored.
     */
    fun getAddOn(type: String) = addOns.firstOrNull { it.type == type }

    fun isSuspended(): Boolean = "SUSPENDED" == status

    /**
     * All three conditions must hold. For example, a shared MOBILE service paid PREPAID returns
     * false.
     */
    fun isSharedMobile(): Boolean =
        (type == "MOBILE") && shared && (paymentMode == "POSTPAID" || paymentMode == "SUBSCRIPTION")

    /**
     * Comparisons are exact and case-sensitive, so "postpaid" does not match.
     */
    fun isPostpaidMobile(): Boolean = type == "MOBILE" && paymentMode == "POSTPAID"

    fun isPrepaidMobile(): Boolean = type == "MOBILE" && paymentMode == "PREPAID"

    fun isHomePhone(): Boolean = type == "VOICE"

    fun isSmartHome(): Boolean = type == "SMART_HOME"

    fun isWirelessBroadband(): Boolean = type == "WIRELESS_BROADBAND"

    fun isInternet(): Boolean = type == "INTERNET"

    fun isFoxtel(): Boolean = type == "FOXTEL"

    fun isSymetiaAir(): Boolean = type == "SYMETIA_AIR"

}
