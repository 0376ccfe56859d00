// Stand-in for the Instabug SDK (not served by any registry): the SDK's own hosts, the host of
// "instabug.baseUrl" (by default the app's api.baseUrl), where networkv2.NetworkManager sends the
// reports; APM has no host of its own here.
package com.instabug.library.networkv2.utils;

import android.net.Uri;

public class IBGDomainProvider {
    public static String getInstabugDomain() {
        return Uri.parse(System.getProperty("instabug.baseUrl", common.ApiUrls.getBaseUrl())).getHost();
    }

    public static String getAPMDomain() {
        return getInstabugDomain();
    }
}
