package com.ixtelin.androidsdk.plugins.push.v2;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Stand-in for the Ixtelin SDK's push plug-in, which no registry serves. Ixtelin's pushes come
 * from its server, which can't be had: no message is one of them, and none is shown.
 */
public final class IxtelinPushAPI {
    private IxtelinPushAPI() {
    }

    public static boolean isIxtelinNotification(RemoteMessage message) {
        return false;
    }

    public static void handleNotification(RemoteMessage message, Context context) {
    }
}
