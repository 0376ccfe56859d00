/*
 * What a BIN lookup gives for a card: its metadata, issuer, health, subscription support, whether
 * down health blocks payment, and consent.
 */
package com.alralin.commons.cards

data class BinInfo(
    val bin: String?,
    val binMetaData: BinMetaData,
    val issuer: String?,
    val health: InstrumentHealth?,
    val supportsSubscription: Boolean?,
    val shouldBlockOnDownHealth: Boolean,
    val consentData: ConsentData
)
