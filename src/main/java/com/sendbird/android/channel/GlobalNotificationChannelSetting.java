/*
 * Holds a raw JSON object and exposes it only as a string; getJsonPayload serializes the object
 * again on every call, and toString embeds that string in single quotes.
 */
package com.sendbird.android.channel;

import com.google.gson.JsonObject;

public final class GlobalNotificationChannelSetting {

    private final JsonObject obj;

    public GlobalNotificationChannelSetting(JsonObject obj) {
        this.obj = obj;
    }

    public final String getJsonPayload() {
        String payload = this.obj.toString();
        return payload;
    }

    @Override
    public String toString() {
        return "GlobalNotificationChannelSetting(jsonPayload='" + this.getJsonPayload() + "')";
    }
}
