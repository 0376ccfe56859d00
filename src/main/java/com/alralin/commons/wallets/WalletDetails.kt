/*
 * Describes one wallet, its link state, optional balance and limits, and presents it as a
 * PayInstrumentItemDetails whose title is the wallet name.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class WalletDetails(
        val wallet: Wallet,
        val isLinked: Boolean,
        val balance: Double?,
        val displayMessage: String? = null,
        val transactionPossible: Boolean = true,
        val accountExists: Boolean? = null,
        val creditLimit: Double? = null,
        val debitLimit: Double? = null,
        var walletMetaMapDetails: WalletMetaMapDetails? = null
) : PayInstrumentItemDetails, Serializable {

    override fun getTitle(): String {
        return wallet.name
    }

    override fun getOtherInfo(): String {
        // A null balance gives the text "null", because toString is called on the nullable value.
        return balance.toString()
    }

    override fun getIconUrl(): String? {
        return null
    }

    override fun getSubtitle(): String? {
        return null
    }

}
