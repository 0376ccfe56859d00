package com.ixtelin.androidsdk.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Ixtelin engagement SDK, which no registry serves: it takes the client events and
 * the user that IxtelinTracker sends and keeps them in memory (the SDK sends them to its servers).
 * Only the members the app calls.
 */
public final class IxtelinSDK {
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private static String appKey;
    private static String userIdentifier;
    private static Attributes userInfo;

    private IxtelinSDK() {
    }

    public static void initialize(String key, Context context) {
        appKey = key;
    }

    public static void logClientEvent(String eventName, Attributes attributes) {
        events.add(eventName);
    }

    public static void setUserCustomInfo(Attributes attributes) {
        userInfo = attributes;
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }
}
