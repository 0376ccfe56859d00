/*
 * Receives Firebase Cloud Messaging callbacks. A new token is sent to CleverTap, to the user prefs
 * and to the chat feature's push registration. An incoming message is tested against four sources
 * in a fixed order and given to the first that matches. Match-status messages are turned into
 * D11NotificationData from their string fields and shown through NotificationDisplayer.
 */
package com.app.dream11.chat;

import android.os.Bundle;

import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.notifications.D11NotificationData;
import com.app.dream11.notifications.D11NotificationType;
import com.ixtelin.androidsdk.plugins.push.v2.IxtelinPushAPI;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import common.CleverTapPushHandler;
import common.PushLogger;
import o.NotificationDisplayer;

/**
 * Base push notification service
 */
public class D11PushNotificationService extends FirebaseMessagingService {
    private static final String SENDBIRD_KEY = "sendbird";

    /**
     * Passes the new token to CleverTap, the user prefs and the chat feature
     */
    @Override
    public void onNewToken(String token) {
        PushLogger pushLogger = new PushLogger(this);
        IChatFeature IChatFeature = DreamApplication.getInstance().getInitSettings().getChatFeature();
        CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(this);
        // getDefaultInstance can return null, in which case CleverTap is skipped while the other
        // two still receive the token.
        if (cleverTapAPI != null) {
            cleverTapAPI.pushFcmRegistrationId(token, true);
        }
        DreamApplication.getInstance().getUserPrefs().trackAppBackground(token);
        // A false result and an error are both only logged; the subscription is not kept, so
        // nothing cancels it.
        IChatFeature.registerForPush(token).subscribe(success -> {
            if (!success)
                PushLogger.logError("Error while refreshing push token");
        }, error -> PushLogger.logError("Error while refreshing push token", error));
    }

    /**
     * Hands the message to Sendbird chat, CleverTap or Ixtelin handling, by its source, or shows a
     * match-status push
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> map = remoteMessage.getData();
        // Checked in this order, so a message carrying SENDBIRD_KEY never reaches CleverTap or
        // Ixtelin; one matching none is ignored.
        if (isFromSendbird(map)) {
            ChatNotificationHelper.makeChatNotification(this, map.get(SENDBIRD_KEY));
        }else if(isFromCleverTap(map)){
            CleverTapPushHandler.handleMessage(getApplicationContext(), remoteMessage);
        }else if(IxtelinPushAPI.isIxtelinNotification(remoteMessage)) {
            IxtelinPushAPI.handleNotification(remoteMessage, getApplicationContext());
        }else if(isMatchStatus(map)) {
            D11NotificationData notificationData;
            // A malformed notificationId drops the message after logging, and nothing is shown.
            try {
                notificationData = matchStatusData(map);
            } catch (NumberFormatException e) {
                PushLogger.logError("Invalid match status notification id", e);
                return;
            }
            NotificationDisplayer.INSTANCE.show(this, notificationData);
        }
    }

    /** A match-status push: its type is MATCH_STATUS and its data are the notification's fields. */
    private boolean isMatchStatus(Map<String, String> msgMap) {
        return D11NotificationType.MATCH_STATUS.name().equals(msgMap.get("type"));
    }

    private static D11NotificationData matchStatusData(Map<String, String> data) {
        // Absent fields become empty strings through text(), with two exceptions. notificationId
        // goes to Integer.parseInt, so a missing id gives parseInt("") and a
        // NumberFormatException. isExpandable is true only for "true" in any letter case, and null
        // gives false. For example, notificationId "42" with isExpandable "TRUE" yields id 42,
        // expandable.
        return new D11NotificationData(text(data, "notificationChannel"), Integer.parseInt(text(data, "notificationId")),
                text(data, "type"), text(data, "title"), text(data, "subtitle"), text(data, "deeplink"),
                Boolean.parseBoolean(data.get("isExpandable")), text(data, "expandedTitle"), text(data, "endTime"),
                text(data, "bannerUrl"));
    }

    private static String text(Map<String, String> data, String key) {
        String value = data.get(key);
        return value == null ? "" : value;
    }

    private boolean isFromSendbird(Map<String, String> msgMap) {
        return msgMap.containsKey(SENDBIRD_KEY);
    }

    private boolean isFromCleverTap(Map<String, String> msgMap){
        try {
            // Any exception while reading the bundle counts as a message not from CleverTap, so
            // the chain moves on to the next source.
            if(CleverTapAPI.getNotificationInfo(getExtrasFromMap(msgMap)).fromCleverTap){
                return true;
            }
        }catch (Exception ignore){

        }
        return false;
    }

    private Bundle getExtrasFromMap(Map<String, String> data){
        Bundle extras = new Bundle();
        for(Map.Entry<String, String> entry : data.entrySet()){
            extras.putString(entry.getKey(), entry.getValue());
        }
        return extras;
    }
}
