/*
 * A saved card named by its token: the number, the expiry month and year as strings, its type,
 * issuer and brand, names, whether it has expired, artwork and consent.
 */
package com.alralin.commons.cards

data class SavedCardDetails(
    val cardToken: String,
    val cardNumber: String,
    val cardExpiryYear: String,
    val cardExpiryMonth: String,
    val cardType: String?,
    val cardIssuer: String?,
    val cardBrand: String?,
    val nickname: String?,
    val nameOnCard: String?,
    val isExpired: Boolean,
    val cardArtwork: String?,
    val consentData: ConsentData
)
