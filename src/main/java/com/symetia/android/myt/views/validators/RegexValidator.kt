/*
 * Checks strings against a regular expression, given either as text or as a compiled Pattern, and
 * holds the card-number and security-code patterns.
 */
package com.symetia.android.myt.views.validators

import android.widget.EditText
import java.util.regex.Pattern

class RegexValidator(var regExp: String ="", var pattern: Pattern?=null) : Validator() {

    companion object {
        /**
         * Card prefixes end in \d*, and matches() needs the whole string to match, so any digits
         * may follow the prefix.
         */
        val AMEX_CARD_CVV_REGEX = "^\\d{4}$"
        val OTHER_CARD_CVV_REGEX = "^\\d{3}$"
        val UNKNOWN_CARD_REGEX = "\\d+"
        val AMEX_CARD_REGEX = "^3[47]\\d*"
        val MASTER_CARD_REGEX = "^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[0-1]|2720)\\d*"
        val VISA_CARD_REGEX = "^4\\d*"
        val EXPIRY_DATE_REGEX = "^\\d{2}\\/\\d{2}\$"
    }


    @Throws(IllegalArgumentException::class)
    fun isValid(value: String): Boolean {
        // The text form wins and is compiled on every call; the Pattern is used only when the text
        // is empty, and if there is no Pattern either the call throws.
        return if (regExp.isNotEmpty()) {
            Pattern.compile(regExp).matcher(value).matches()
        } else {
            pattern?.matcher(value)?.matches() ?: throw IllegalArgumentException("Regex expression or Pattern is not valid")
        }
    }

    override fun isValid(editText: EditText): Boolean {
        return isValid(editText.text.toString())
    }
}
