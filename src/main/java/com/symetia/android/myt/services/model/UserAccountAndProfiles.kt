/*
 * Pairs a stored account with its profiles; every profile getter reads only the first profile, so
 * each returns null when the list is empty.
 */
package com.symetia.android.myt.services.model

data class UserAccountAndProfiles(
    val userAccount: UserAccount,
    val userProfile: List<UserProfile> = emptyList()
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy; it starts
     * null until assigned.
     */
    var customerHoldings: CustomerHoldings? = null

    val contactUUID: String?
        get() = userProfile.firstOrNull()?.contactUUID

    val homePhone: String?
        get() = userProfile.firstOrNull()?.homePhone

    val mobilePhone: String?
        get() = userProfile.firstOrNull()?.mobilePhone

    val mobilePhoneVerified: Boolean?
        get() = userProfile.firstOrNull()?.mobilePhoneVerified

    val streetAddress: String?
        get() = userProfile.firstOrNull()?.homeAddress?.displayAddress

    val emailId: String?
        get() = userProfile.firstOrNull()?.emailID

    val emailVerified: Boolean?
        get() = userProfile.firstOrNull()?.emailVerified

    /**
     * Normalises case, so an all-caps value becomes lower case with only its first letter upper
     * case.
     */
    val firstName: String?
        get() = userProfile.firstOrNull()?.firstName?.toLowerCase()?.capitalize()

    val lastName: String?
        get() = userProfile.firstOrNull()?.lastName?.toLowerCase()?.capitalize()

    val customerAccounts: List<CustomerAccount>?
        get() = userProfile.firstOrNull()?.customerAccounts

    val userType: String?
        get() = customerHoldings?.userType

    /**
     * Falls back to a fixed label without a first name, and to the first name alone without a last
     * name.
     */
    val fullName: String?
        get() = when {
            firstName == null -> "My Symetia ID"
            lastName == null -> firstName
            else -> "$firstName $lastName"
        }
}
