/*
 * Five wallet constants with no attached fields or methods.
 */
package com.alralin.commons.wallets;

public enum Wallet {
    AMAZONPAY,
    PAYTM,
    MOBIKWIK,
    PHONEPE,
    ALRALIN,
}
