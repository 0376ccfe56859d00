package com.alralin.cards

/** What the card payment page does: pay with a saved card's token (ACS), or save a new card and pay. */
enum class CardTransactionType {
    ACS,
    SAVE_CARD_AND_PAY
}
