package com.ixtelin.androidsdk.core;

import android.content.Context;

/**
 * Stand-in for the Ixtelin engagement SDK, which no registry serves: it takes the client events and
 * the user that IxtelinTracker sends; the SDK sends them to its servers, which can't be had, and
 * nothing reads them back, so none is kept. Only the members the app calls.
 */
public final class IxtelinSDK {
    private IxtelinSDK() {
    }

    public static void initialize(String key, Context context) {
    }

    public static void logClientEvent(String eventName, Attributes attributes) {
    }

    public static void setUserCustomInfo(Attributes attributes) {
    }

    public static void setUserIdentifier(String identifier) {
    }
}
