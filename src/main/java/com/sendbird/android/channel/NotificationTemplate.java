/*
 * Wraps a template JSON object and hands it out only as a string, serialized anew each time
 * getJsonPayload or toString is called.
 */
package com.sendbird.android.channel;

import com.google.gson.JsonObject;

public final class NotificationTemplate {
    private final JsonObject obj;

    public NotificationTemplate(JsonObject obj) {
        this.obj = obj;
    }

    public final String getJsonPayload() {
        String payload = this.obj.toString();
        return payload;
    }

    @Override
    public String toString() {
        return "NotificationTemplate(jsonPayload='" + this.getJsonPayload() + "')";
    }
}
