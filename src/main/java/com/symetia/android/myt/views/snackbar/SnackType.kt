/*
 * Lists the three snack types a caller can choose: INFORMAL, SUCCESS, ERROR.
 */
package com.symetia.android.myt.views.snackbar

enum class SnackType {
    INFORMAL, SUCCESS, ERROR
}
