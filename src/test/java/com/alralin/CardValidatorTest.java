/*
 * Checks that CardValidator accepts numbers whose Luhn checksum holds. It rejects a number with
 * its last digit changed, a number with spaces and an empty string. It also checks that isAmexCard
 * goes by the leading digits alone.
 */
package com.alralin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alralin.nonui.CardValidator;

import org.junit.Test;

public class CardValidatorTest {

    @Test
    public void luhnChecksumDecidesValidity() {
        assertTrue(new CardValidator("4111111111111111").isValidCardNumber());
        assertTrue(new CardValidator("5555555555554444").isValidCardNumber());
        assertFalse(new CardValidator("4111111111111112").isValidCardNumber());
        assertFalse(new CardValidator("4111 1111 1111 1111").isValidCardNumber());
        assertFalse(new CardValidator("").isValidCardNumber());
    }

    @Test
    public void amexIsToldByItsPrefix() {
        assertTrue(CardValidator.Companion.isAmexCard("378282246310005"));
        // A bare "34" counts as Amex, so the number's length plays no part in isAmexCard.
        assertTrue(CardValidator.Companion.isAmexCard("34"));
        assertFalse(CardValidator.Companion.isAmexCard("4111111111111111"));
    }
}
