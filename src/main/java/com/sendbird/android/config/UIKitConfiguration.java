/*
 * Keeps a UI kit configuration as the JSON text of the object it was built from. The object is
 * turned into a string once, in the constructor.
 */
package com.sendbird.android.config;

public final class UIKitConfiguration {
    private final String jsonPayload;

    public final String getJsonPayload() {
        return this.jsonPayload;
    }

    public UIKitConfiguration(com.google.gson.JsonObject jsonObject) {
        o.Preconditions.checkNotNullParameter(jsonObject, "obj");
        // Because the text is taken here, later changes to the JsonObject do not show up in
        // getJsonPayload().
        String json = jsonObject.toString();
        o.Preconditions.checkNotNullExpressionValue(json, "obj.toString()");
        this.jsonPayload = json;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("UIKitConfiguration(jsonPayload='");
        sb.append(this.jsonPayload);
        sb.append("')");
        return sb.toString();
    }
}
