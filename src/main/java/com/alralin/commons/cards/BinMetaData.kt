package com.alralin.commons.cards

/** What the BIN lookup says of a card type: brand, issuer, CVV and number lengths, artwork. */
data class BinMetaData(
    val brand: String?,
    val issuer: String?,
    val maxCvvLength: Int,
    val minCvvLength: Int,
    val maxLength: Int,
    val minLength: Int,
    val artwork: String?
) {
    /** The card type's artwork, for the card form. */
    val src: String? get() = artwork
}
