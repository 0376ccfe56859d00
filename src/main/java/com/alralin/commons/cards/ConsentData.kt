/*
 * The tokenisation consent for one card: its type and message, optional texts and colours, the
 * know-more and enforced sheets, and whether consent starts preselected.
 */
package com.alralin.commons.cards

data class ConsentData(
    val consentType: ConsentType,
    val consentMessage: String,
    val consentInfoText: String?,
    val disableMessage: String?,
    val pennyDropInfoText: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val tokenisationKnowMoreData: TokenizationKnowMoreData?,
    val tokenisationEnforceData: TokenizationEnforceData?,
    val preSelectConsent: Boolean
)
