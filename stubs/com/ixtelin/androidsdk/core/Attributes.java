package com.ixtelin.androidsdk.core;

import org.json.JSONObject;

/** Stand-in for the Ixtelin SDK's attribute set (see IxtelinSDK): the attributes put into it. */
public final class Attributes {
    private final JSONObject values = new JSONObject();

    public void putAttributes(JSONObject attributes) {
        for (java.util.Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                values.put(key, attributes.get(key));
            } catch (org.json.JSONException ignored) {
                // keys() only names present keys
            }
        }
    }
}
