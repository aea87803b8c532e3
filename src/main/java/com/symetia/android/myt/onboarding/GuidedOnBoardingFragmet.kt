package com.symetia.android.myt.onboarding

/**
 * Shared keys and label alpha values for the guided onboarding screens.
 */
const val GUIDED_ONBOARDING_DISPLAYED_KEY = "GUIDED_ONBOARDING_FIRST_LAUNCH"
const val CURRENT_PAGE = "CURRENT_PAGE"
const val ONBOARDING_TEXT_NO_OPACITY = 1f
const val ONBOARDING_TEXT_OPACITY = 0.3f
