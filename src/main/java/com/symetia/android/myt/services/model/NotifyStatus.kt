/*
 * Three states for notify operations: started, success or failed.
 */
package com.symetia.android.myt.services.model

enum class NotifyStatus {
    SUCCESS,
    FAILED,
    STARTED
}
