/*
 * Formats and validates a card expiry date typed into an EditText as MMYY and shown as "MM/YY".
 * The text-change callback must call beforeTextChanged before formatExpiryDate on each edit,
 * because formatExpiryDate reads the edit start and inserted size saved there. formatExpiryDate
 * rewrites the field with setText while ignoreChanges is set, so the change events this causes are
 * ignored. isValid limits input to five characters and accepts a month from 1 to 12 whose year is
 * not before the current one.
 */
package com.symetia.android.myt.views.validators

import android.text.InputFilter
import android.widget.EditText
import java.util.Calendar
import kotlin.math.min

class ExpiryDateValidator : Validator() {
    lateinit var editText: EditText
    /**
     * Obtained once, so the current month and year are fixed when the validator is created.
     */
    private val calendar = Calendar.getInstance()
    private val maxInputLength = 5

    override fun isValid(editText: EditText): Boolean {
        this.editText = editText
        addFilter()
        return validate(editText.text.toString())
    }

    fun getMonth(value: String) :String{
        val result = value.replace(SLASH_SEPARATOR, "")
        // The separator is stripped first, so "12/5" becomes "125" and gives "12".
        return if (result.length >= 2) result.substring(0, 2) else result
    }

    fun getYear(value: String) :String{
        val result = value.replace(SLASH_SEPARATOR, "")
        // Gives "" until a third digit exists, so "12/25" gives "25".
        return if (result.length > 2) result.substring(2) else ""
    }

    private fun getCurrentMonth(): Int {
        return calendar.get(Calendar.MONTH) + 1
    }

    private fun getCurrentTwoDigitYear(): Int {
        return calendar.get(Calendar.YEAR) % 100
    }
    fun addFilter() {
        editText.filters = arrayOf(InputFilter.LengthFilter(maxInputLength))
    }

    var latestChangeStart = 0
    var latestInsertionSize = 0

    private var ignoreChanges = false

    fun formatExpiryDate(value: CharSequence) {
        if (ignoreChanges) return
        var text = value.toString()
        val replaceAll = "/".toRegex()
        text = text.replace(replaceAll,"")
        // A deletion right behind the separator also removes the digit before it
        if (text.length >= 3 && latestChangeStart == 2 && latestInsertionSize == 0) {
            // For example, deleting the slash of "12/3" leaves "123" with start 2, which becomes
            // "13" with start 1.
            latestChangeStart--
            text = StringBuilder()
                .append(text.substring(0, 1))
                .append(text.substring(2))
                .toString()
        }
        val month = getMonth(text)
        val pureText = StringBuilder()
            .append(month)
            .apply {
                // The slash follows a complete month only while typing forward, so deleting back
                // to "12" leaves no trailing slash.
                if (month.length == 2 && latestInsertionSize > 0 ||
                    text.length > 2
                ) append(SLASH_SEPARATOR)
            }
            .append(getYear(text))
            .toString()

        val updatedSelection = updateSelectionIndex(
            pureText.length,
            latestChangeStart,
            latestInsertionSize,
            maxInputLength
        )

        // Stops the nested text change from recursing into this method or overwriting the saved
        // edit data.
        ignoreChanges = true
        editText.setText(pureText)
        editText.setSelection(updatedSelection)
        ignoreChanges = false
    }

    /**
     * The cursor goes after the inserted text, one further if the edit reaches index 2 where the
     * slash sits, and is capped at the new length and at five: typing "2" after "1" gives 1+1+1 =
     * 3 in "12/".
     */
    private fun updateSelectionIndex(
        newLength: Int,
        editActionStart: Int,
        editActionAddition: Int,
        maxInputLength: Int
    ) = min(
        maxInputLength,
        ((editActionStart + editActionAddition
                ) + (if (editActionStart <= 2 &&
            editActionStart + editActionAddition >= 2
        ) 1 else 0))
            .takeIf { it <= newLength } ?: newLength)


    fun validate(value: String): Boolean {

        val month = getMonth(value)
        val year = getYear(value)
        val monthAsInt: Int
        val yearAsInt: Int
        if (month.isNotBlank()){
            monthAsInt = month.toInt()
            if (monthAsInt <= 0 || monthAsInt >= 13) {
                return false
            }
        } else {
            return false
        }

        return if (value.length >= 4) {
            yearAsInt = year.toInt()
            val currentYear = getCurrentTwoDigitYear()
            // A date earlier in the current year is rejected.
            if (yearAsInt == currentYear && monthAsInt < getCurrentMonth()) {
                false
            } else {
                yearAsInt >= currentYear
            }
        } else {
            false
        }
    }

    /**
     * start is where the edit begins and after is how many characters it inserts, with 0 meaning a
     * deletion.
     */
    fun beforeTextChanged(start: Int, after: Int) {
        if (ignoreChanges) return
        latestChangeStart = start
        latestInsertionSize = after
    }


}
