package com.symetia.android.myt.views.snackbar

/**
 * The animation durations are Long constants. ANIM_LONG is the longer of the two.
 */
const val ANIM_LONG = 500L
const val ANIM_SHORT = 300L
