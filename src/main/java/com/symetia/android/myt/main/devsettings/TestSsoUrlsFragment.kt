package com.symetia.android.myt.main.devsettings

/**
 * FN1 and production dashboard URLs differ only by host.
 */
const val MYTELSTRA_FN1_URL = "https://fn1.portal.example/app/dashboard"
const val MYTELSTRA_PROD_URL = "https://services.portal.example/app/dashboard"
const val MYACCOUNT_URL = "https://www.portal.example/myaccount/overview"

const val COMMUNITY_PAGE_MARKET_PREFERENCE_FN1 = "https://community-dev.portal.example/ContactDetails/s/marketing-preferences/?recordId=1234"
