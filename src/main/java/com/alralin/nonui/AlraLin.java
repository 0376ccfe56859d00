/*
 * Static entry point that hands out one shared instance of each payment operation group through
 * getters. init passes the Application to the app initializer, the context holder and the UPI
 * operations, in that order, and wipe clears the SDK's stored preferences.
 */
package com.alralin.nonui;

import android.app.Application;
import android.content.Context;

import com.alralin.commons.storage.SharedPreferencesStorage;

import lib.AppInitializer;
import lib.ContextHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * The entry point in to AlraLin SDK
 */
final public class AlraLin {

    /**
     * Each field holds the class's singleton INSTANCE, so every getter call returns the same
     * object.
     */
    private static final WalletOps wallet = WalletOps.INSTANCE;
    private static final CardOps card = CardOps.INSTANCE;
    private static final UpiOps upi = UpiOps.INSTANCE;
    private static final NetBankingOps netBanking = NetBankingOps.INSTANCE;
    private static final PayLaterOps payLater = PayLaterOps.INSTANCE;

    public static final WalletOps getWallet() {
        return AlraLin.wallet;
    }

    public static final CardOps getCard() {
        return AlraLin.card;
    }

    public static final UpiOps getUpi() {
        return AlraLin.upi;
    }

    public static final NetBankingOps getNetBanking() {
        return AlraLin.netBanking;
    }

    public static final PayLaterOps getPayLater() {
        return payLater;
    }

    /**
     * This will initiate complete SDK.
     *
     * @param application - Android application class instance
     */
    public static final void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // The Application is registered with the initializer and the context holder before
        // getUpi().init runs, so UPI setup comes last.
        AppInitializer.INSTANCE.initialize(application);
        ContextHolder.Companion.init(application);
        getUpi().init(application);
    }

    /**
     * This will clear the Preference related to SDK
     *
     * @param context - Android application context
     */
    public static final void wipe(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Builds a fresh storage over the given context and clears it; the operation singletons
        // are left untouched.
        new SharedPreferencesStorage(context).clear();
    }
}
