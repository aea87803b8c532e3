package com.symetia.android.myt.views.validators

import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.TextUtils
import android.widget.EditText
import com.symetia.android.myt.views.util.ReplaceSpan

/**
 * Detects the card type from the field text and caps the field length; only an exactly full,
 * Luhn-valid number of a known type passes.
 */
class CardValidator : Validator() {

    lateinit var editText: EditText

    var selectedCardType = CardType.UNKNOWN_CARD

    override fun isValid(editText: EditText): Boolean {
        this.editText = editText

        selectedCardType = getCardType(editText.text.toString())

        // Runs after detection so the cap follows the new type, e.g. 16 once a leading 4 marks
        // Visa.
        addFilters()

        // Only a recognised type at exactly its maximum length passes; an unknown prefix never
        // does.
        return if (selectedCardType != CardType.UNKNOWN_CARD &&
                selectedCardType.maxCardLength == editText.text.length &&
                selectedCardType.validate()) {
            true
        } else false
    }

    /**
     * formatCardNumber method is used to format the card number based on card type
     * @param editable as [Editable] input
     */
    fun formatCardNumber(editable: Editable)
    {
        // Remove existing span
        val spans = editable.getSpans(0, editable.length, ReplaceSpan::class.java)
        // Clearing old spans first stops repeated calls from stacking spans as the text changes.
        for (span in spans)
            editable.removeSpan(span)

        // space positions
        val length = editable.length
        val spaceIndices = selectedCardType.getSpaceIndices()
        for (spaceIndex in spaceIndices)
            // Each span covers the character before spaceIndex, so it is added only once that
            // character exists; default indices mark the 4th, 8th and 12th characters.
            if (spaceIndex <= length)
                editable.setSpan(ReplaceSpan(" "), spaceIndex - 1, spaceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Method to validate and determine the card type
     * @param entValue as [String] user entered  value to be validated for defined regex patters
     * @return [CardType] enum as determined card type based on user entered value
     */
    fun getCardType(entValue: String): CardType {
        // Prefixes are tested on the raw text; text matching none, including empty text, becomes
        // UNKNOWN_CARD.
        selectedCardType = when {
            CardType.VISA_CARD.pattern.isValid(entValue) -> CardType.VISA_CARD
            CardType.MASTER_CARD.pattern.isValid(entValue) -> CardType.MASTER_CARD
            CardType.AMEX_CARD.pattern.isValid(entValue) -> CardType.AMEX_CARD
            else -> CardType.UNKNOWN_CARD
        }
        // Enum constants are single shared instances, so this overwrites cardNumber for every
        // holder of the constant.
        selectedCardType.cardNumber = entValue

        return selectedCardType
    }

    // Limits the input to the maximum length of the detected card type
    private fun addFilters() {
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(selectedCardType.maxCardLength))
    }

    /**
     * Available card types, used to validate the input value
     * @param regex as [String] to be tested & used as [RegexValidator] object
     * @param minCardLength as [Int] minimum card number length
     * @param maxCardLength as [Int] maximum card number length
     * @param securityCodeLength as [Int] security code length
     */
    enum class CardType(regex: String, var minCardLength: Int, var maxCardLength: Int, var securityCodeLength: Int) {

        UNKNOWN_CARD(RegexValidator.UNKNOWN_CARD_REGEX, 12, 19, 4),
        AMEX_CARD(RegexValidator.AMEX_CARD_REGEX, 15, 15, 4),
        MASTER_CARD(RegexValidator.MASTER_CARD_REGEX, 16, 16, 3),
        VISA_CARD(RegexValidator.VISA_CARD_REGEX, 16, 16, 3);

        val pattern = RegexValidator(regex)

        val amexSpaceIndices = intArrayOf(4, 10)
        val defaultSpaceIndices = intArrayOf(4, 8, 12)

        var cardNumber: String = ""

        fun getSpaceIndices(): IntArray {
            return if (this == AMEX_CARD) amexSpaceIndices else defaultSpaceIndices
        }

        /**
         * Method to check card length and validate against defined regex pattern
         * @return Boolean true if card number is valid
         */
        fun validate(): Boolean {

            // no need to perform validations if cardNumber is empty or null
            if (TextUtils.isEmpty(cardNumber)) return false

            if (!TextUtils.isDigitsOnly(cardNumber)) return false

            val length = cardNumber.length

            if (length < minCardLength || length > maxCardLength) return false

            if (!this.pattern.isValid(cardNumber)) return false

            return isLuhnValid()
        }

        /**
         *  Checks a card number against the Luhn algorithm
         */
        @Throws(IllegalArgumentException::class)
        fun isLuhnValid(): Boolean {
            // Reversed so index 0 is the check digit and every odd index is a doubled digit.
            val sCardNumber = StringBuffer(cardNumber).reverse().toString()
            val len = sCardNumber.length
            var sum = 0

            for (i in 0 until len)
            {
                val c = sCardNumber[i]

                if (!Character.isDigit(c)) {
                    throw IllegalArgumentException(String.format("Not a digit: '%s'", c))
                }

                val digit = Character.digit(c, 10)

                if (i % 2 == 0) {
                    sum += digit
                } else {
                    // Adds the digit sum of digit*2: for 7, 14 % 10 + 7 / 5 = 4 + 1 = 5.
                    sum += digit * 2 % 10 + digit / 5
                }
            }

            // Example: "18" reverses to "81"; 8 + 2 = 10, so it passes.
            return sum % 10 == 0
        }

    }

}
