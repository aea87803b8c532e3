/*
 * Integer request codes 201 to 203, one for each tab-launched service action.
 */
package com.symetia.android.myt.util

enum class ChromeTabLaunchCodes(val code: Int) {
    NEW_CONNECTION_CODE(201),
    MANAGE_DATA_POOL_CODE(202),
    DISCONNECT_SERVICE_CODE(203),
}
