/*
 * Wraps the JSON object of a template list; getJsonPayload serializes it fresh on each call, and
 * toString quotes that same payload string.
 */
package com.sendbird.android.channel;

import com.google.gson.JsonObject;

public final class NotificationTemplateList {
    private final JsonObject obj;

    public NotificationTemplateList(JsonObject obj) {
        this.obj = obj;
    }

    public final String getJsonPayload() {
        String payload = this.obj.toString();
        return payload;
    }

    @Override
    public String toString() {
        return "NotificationTemplateList(jsonPayload='" + this.getJsonPayload() + "')";
    }
}
