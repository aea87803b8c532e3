package com.symetia.android.myt.services.util

/**
 * Date patterns of the app; [it] is the SimpleDateFormat pattern. SERVICES_DATE_FORMAT is the one
 * the services exchange dates in.
 */
enum class DateFormat(val it: String) {
    SERVICES_DATE_FORMAT("yyyy-MM-dd'T'HH:mm:ssZ"),
    APPOINTMENT_DATE_FORMAT("EEE dd MMM yyyy"),
    BILL_BAR_DATE_FORMAT("MMM"),
    BILL_ISSUED_DATE_FORMAT("dd MMM yyyy"),
    DAY_MONTH_YEAR("dd/MM/yyyy"),
    MILESTONE_DATE_FORMAT("EEE dd MMM"),
    SLOT_TIME_FORMAT("h:mm a")
}
