/*
 * The sheet shown when tokenising is required: header, messages, bullet points, artwork and the
 * title and message of a final appeal.
 */
package com.alralin.commons.cards

data class TokenizationEnforceData(
    val headerText: String?,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: String?,
    val hasFinalAppeal: Boolean,
    val finalAppealTitle: String?,
    val finalAppealMessage: String?
) {
    /**
     * An alias of hasFinalAppeal.
     */
    val isFinalAppealEnabled: Boolean get() = hasFinalAppeal
}
