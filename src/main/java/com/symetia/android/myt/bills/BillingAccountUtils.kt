package com.symetia.android.myt.bills

object BillingAccountUtils {
    /**
     * Formats the account id into space separated groups:
     * 10 characters as 3-4-3, 11 characters as 3-4-3-1 and
     * 13 characters as 4-5-4. Any other length is returned unchanged.
     * @param accountId
     * @return String
     */
    fun getFormattedAccountId(accountId: String): String {
        // For example, "1234567890" becomes "123 4567 890", and "1234567890123" becomes "1234
        // 56789 0123".
        return if (accountId.length == 10) {
            String.format(
                "%s %s %s",
                accountId.substring(0, 3),
                accountId.substring(3, 7),
                accountId.substring(7, 10)
            )
        } else if (accountId.length == 11) {
            String.format(
                "%s %s %s %s",
                accountId.substring(0, 3),
                accountId.substring(3, 7),
                accountId.substring(7, 10),
                accountId.substring(10, 11)
            )
        } else if (accountId.length == 13) {
            String.format(
                "%s %s %s",
                accountId.substring(0, 4),
                accountId.substring(4, 9),
                accountId.substring(9, 13)
            )
        } else {
            // Other lengths, including an empty id, come back with no grouping.
            accountId
        }
    }
}
