/*
 * The know-more sheet about tokenisation. Its iconUrl is simply the artwork.
 */
package com.alralin.commons.cards

data class TokenizationKnowMoreData(
    val headerText: String?,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: String?
) {
    val iconUrl: String? get() = artwork
}
