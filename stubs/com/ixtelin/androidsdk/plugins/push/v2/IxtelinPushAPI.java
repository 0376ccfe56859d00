// Stand-in for the Ixtelin SDK's push plug-in (no registry serves it; its server can't be had).
package com.ixtelin.androidsdk.plugins.push.v2;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Ixtelin's pushes come from its server: no message is one of them, and none is shown.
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
