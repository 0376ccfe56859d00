// Stand-in for the Ixtelin SDK's attribute set (the SDK is not served; see IxtelinSDK).
package com.ixtelin.androidsdk.core;

import org.json.JSONException;
import org.json.JSONObject;

/** The attributes put into it, as JSON. */
public final class Attributes {
    public final JSONObject values = new JSONObject();

    public void putAttributes(JSONObject attributes) {
        for (java.util.Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
            String key = keys.next();
            putAttribute(key, attributes.opt(key));
        }
    }

    public void putAttribute(String key, Object value) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
