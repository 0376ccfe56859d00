/*
 * A saved card as a payment row: card fields that may all be null, availability with its error
 * message, promotion text, and a health that is always required.
 */
package com.alralin.commons.cards

data class SavedCardModel(
    val cardNumber: String?,
    val cardType: String?,
    val cardToken: String?,
    val cardExpiryMonth: String?,
    val cardExpiryYear: String?,
    val cardIssuer: String?,
    val cardBrand: String?,
    val cardArtwork: String?,
    val nickname: String?,
    val nameOnCard: String?,
    val isAvailable: Boolean?,
    val errorMessage: String?,
    val promotionText: String?,
    val health: InstrumentHealth
)
