package com.symetia.android.myt.main

/**
 * Tab indexes are zero-based, so 3 is the fourth tab.
 */
const val GET_HELP_TAB = 3
