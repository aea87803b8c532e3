package com.symetia.android.myt.views.validators

import android.app.Application
import android.widget.EditText
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardValidatorTest {

    private fun field(text: String) = EditText(RuntimeEnvironment.getApplication()).apply { setText(text) }

    @Test
    fun fullLuhnValidNumberOfAKnownTypePasses() {
        val validator = CardValidator()
        assertTrue(validator.isValid(field("4111111111111111")))
        assertEquals(CardValidator.CardType.VISA_CARD, validator.selectedCardType)
    }

    @Test
    fun wrongCheckDigitShortNumberOrUnknownPrefixFails() {
        assertFalse(CardValidator().isValid(field("4111111111111112")))
        assertFalse(CardValidator().isValid(field("411111111111")))
        assertFalse(CardValidator().isValid(field("9111111111111111")))
    }
}
