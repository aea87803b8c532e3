/*
 * Key names for the account id and service id entries.
 */
package com.symetia.android.myt.services.model

object EncryptedDataKeys {
    const val KEY_ACCOUNT_ID = "accountId"
    const val KEY_SERVICE_ID = "serviceId"
}
