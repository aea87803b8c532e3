/*
 * Robolectric tests that build the edit-text view from an attribute set under the app theme, then
 * drive its validators either by setting inputText or by typing, and read the verdict from
 * check(). field() supplies the view's edit-text id, the validator constant and an error message,
 * plus a mandatory message when one is given. type() inserts each character at the cursor, so
 * whatever reacts to edits sees them one at a time, as with real typing.
 */
package com.symetia.android.myt.views

import android.app.Application
import android.view.ContextThemeWrapper
import com.symetia.android.myt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

/** The edit-text field with its card, expiry and e-mail validators and the expiry-date filter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SymetiaEditTextValidationTest {

    private fun field(validator: Int, mandatoryMsg: String? = null): SymetiaEditText {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.editTextId, "@id/editText")
            .addAttribute(R.attr.validator, validator.toString())
            .addAttribute(R.attr.regexMsg, "Invalid")
            .apply { mandatoryMsg?.let { addAttribute(R.attr.mandatoryMsg, it) } }
            .build()
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        return SymetiaEditText(context, attrs)
    }

    private fun SymetiaEditText.type(chars: String) {
        val edit = getEditText()
        // Each insert lands at selectionEnd, which then moves past the new character, so "1299"
        // arrives as four successive edits in order.
        chars.forEach { edit.text.insert(edit.selectionEnd, it.toString()) }
    }

    @Test
    fun cardNumberNeedsAKnownPrefixItsFullLengthAndAValidChecksum() {
        val card = field(SymetiaEditText.CARD_VALIDATION)
        // This 16-digit number passes the Luhn sum: the doubled 4 gives 8, the seven doubled 1s
        // give 14 and the eight plain 1s give 8, for a total of 30.
        card.inputText = "4111111111111111"
        assertTrue(card.check())
        // Changing only the last digit raises the sum to 31, so the test expects a rejection.
        card.inputText = "4111111111111112"
        assertFalse(card.check())
        card.inputText = "411111111111111"
        assertFalse(card.check())
        card.inputText = "9111111111111111"
        assertFalse(card.check())
        // A 15-digit number starting with 37 is expected to pass.
        card.inputText = "378282246310005"
        assertTrue(card.check())
    }

    @Test
    fun expiryDateIsTypedAsMonthSlashYearAndRejectsPastOrImpossibleDates() {
        val expiry = field(SymetiaEditText.CARD_EXPIRY_VALIDATION)
        expiry.type("1299")
        // The four digits typed come back with a slash inserted after the month.
        assertEquals("12/99", expiry.inputText)
        assertTrue(expiry.check())
        // The length filter stops at MM/YY.
        expiry.type("1")
        assertEquals("12/99", expiry.inputText)

        // The current month and year are accepted and the same month a year earlier is not, so a
        // card stays valid through its expiry month.
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR) % 100
        val month = now.get(Calendar.MONTH) + 1
        expiry.inputText = String.format("%02d/%02d", month, year)
        assertTrue(expiry.check())
        expiry.inputText = String.format("%02d/%02d", month, year - 1)
        assertFalse(expiry.check())
        // Month 13, month 00 and a one-digit year are all expected to fail.
        expiry.inputText = "13/99"
        assertFalse(expiry.check())
        expiry.inputText = "00/99"
        assertFalse(expiry.check())
        expiry.inputText = "12/9"
        assertFalse(expiry.check())
    }

    @Test
    fun emailAndMandatoryChecks() {
        val email = field(SymetiaEditText.EMAIL_VALIDATION, mandatoryMsg = "Required")
        // With a mandatory message set, the untouched empty field fails check().
        assertFalse(email.check())
        email.inputText = "someone@example.com"
        assertTrue(email.check())
        email.inputText = "someone.example.com"
        assertFalse(email.check())
    }
}
