/*
 * Formats ten-character service numbers and thirteen-character account numbers into
 * space-separated groups, and produces a lowercase hexadecimal SHA-1 of a string. Inputs of any
 * other length are returned unchanged.
 */
package com.symetia.android.myt.services.util

import java.security.MessageDigest

object StringUtils {
    fun formatPhoneNumber(serviceId: String, serviceType: String = ""): String {
        if (serviceId.length != 10) {
            return serviceId
        }
        // "VOICE" and "FIXED_LINE" use a 2-4-4 split, so "0212345678" becomes "02 1234 5678". Any
        // other type, including the default "", uses 4-3-3, giving "0212 345 678".
        return if (serviceType == "VOICE" || serviceType == "FIXED_LINE") {
            String.format(
                "%s %s %s", serviceId.subSequence(0, 2), serviceId.subSequence(2, 6),
                serviceId.subSequence(6, 10)
            )
        } else {
            String.format(
                "%s %s %s", serviceId.subSequence(0, 4), serviceId.subSequence(4, 7),
                serviceId.subSequence(7, 10)
            )
        }

    }

    fun formatBillingAccountNumber(ban: String): String {
        if (ban.length != 13) {
            return ban
        }
        return String.format(
            "%s %s %s", ban.subSequence(0, 4), ban.subSequence(4, 9),
            ban.subSequence(9, 13)
        )
    }

    fun sha1(s: String): String {
        return try {
            val mDigest = MessageDigest.getInstance("SHA-1")
            val result = mDigest.digest(s.toByteArray())
            val sb = StringBuilder()
            for (aResult in result) {
                // Masking gives 0..255, adding 0x100 forces three hex digits, and dropping the
                // first leaves a zero-padded pair, so byte 0x0a becomes "0a" and the digest
                // becomes 40 characters.
                sb.append(Integer.toString((aResult.toInt() and 0xff) + 0x100, 16).substring(1))
            }
            sb.toString()
        } catch (ex: Exception) {
            val sb = StringBuilder()
            sb.append("Error in sha1 hashing ")
                .append(ex)
                .append(".message")
            ""
        }

    }
}
