package com.ixtelin.androidsdk.core;

import org.json.JSONObject;

/** Stand-in for the Ixtelin SDK's attribute set (see IxtelinSDK): what is put into it goes nowhere here. */
public final class Attributes {
    public void putAttributes(JSONObject attributes) {
    }
}
