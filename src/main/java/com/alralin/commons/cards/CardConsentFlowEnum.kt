/*
 * The three card flows in which tokenisation consent is handled.
 */
package com.alralin.commons.cards

enum class CardConsentFlowEnum {
    SAVED_CARD,
    ADD_CARD,
    ADD_CARD_AND_PAY
}
