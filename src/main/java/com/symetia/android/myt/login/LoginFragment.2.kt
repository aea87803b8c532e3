package com.symetia.android.myt.login

/**
 * Request code for the auth activity result; must differ from REQ_ONBOARDING.
 */
const val REQUEST_CODE_AUTH_ACTIVITY = 101

const val REQ_ONBOARDING = 4001
