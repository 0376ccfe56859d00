package com.app.dream11.dream11;

import android.net.Uri;

import org.json.JSONObject;

import o.AppsFlyerData;

/**
 * The campaign a launch came from: the link's utm values (from its parsed data or its query), the
 * referrer kept for the user and the attribution data of the install.
 */
public class UTMParams {
    private final String deeplink;
    private final JSONObject deeplinkData;
    private final String utmRef;
    private final AppsFlyerData appsFlyerData;

    public UTMParams(String deeplink, JSONObject deeplinkData, String utmRef, AppsFlyerData appsFlyerData) {
        this.deeplink = deeplink;
        this.deeplinkData = deeplinkData;
        this.utmRef = utmRef;
        this.appsFlyerData = appsFlyerData;
    }

    /** The link's campaign values by name (utm_source, utm_medium, utm_campaign, utm_term, utm_content, utm_ref). */
    public java.util.List<com.app.dream11.utils.NameValuePair> getNamedValuePair() {
        java.util.List<com.app.dream11.utils.NameValuePair> pairs = new java.util.ArrayList<>();
        for (String name : new String[]{"utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content", "utm_ref"}) {
            pairs.add(new com.app.dream11.utils.NameValuePair(name, getValueForName(name)));
        }
        return pairs;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public AppsFlyerData getAppsFlyerData() {
        return appsFlyerData;
    }

    /** A utm value: utm_ref is the referrer kept for the user when the link has none. */
    public String getValueForName(String name) {
        if (deeplinkData != null && deeplinkData.has(name)) {
            return deeplinkData.optString(name);
        }
        String value = deeplink == null || deeplink.isEmpty() ? null : Uri.parse(deeplink).getQueryParameter(name);
        if (value == null && "utm_ref".equals(name)) {
            return utmRef;
        }
        return value;
    }
}
