/*
 * Two order directions, CREDIT and DEBIT, with no attached data.
 */
package com.alralin.commons.wallets;

public enum WalletOrderType {
    CREDIT,
    DEBIT,
}
