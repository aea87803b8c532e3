package com.symetia.android.myt.views.snackbar

import com.google.android.material.snackbar.Snackbar

/**
 * How long a snack bar shows; length is the Snackbar duration constant.
 */
enum class SnackDuration(val length: Int) {
    LENGTH_SHORT(Snackbar.LENGTH_SHORT),
    LENGTH_LONG(Snackbar.LENGTH_LONG),
    LENGTH_INDEFINITE(Snackbar.LENGTH_INDEFINITE)
}
