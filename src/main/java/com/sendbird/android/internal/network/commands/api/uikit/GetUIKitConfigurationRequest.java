/*
 * Builds a GET request for a UIKit configuration at a fixed endpoint, sending the app id as a
 * query parameter rather than in the path. The URL, the parameter map and the user requirement are
 * all fixed in the constructor, and the getters return those stored values. getAppId exposes the
 * id as it was passed in, before encoding. The remaining interface methods defer to GetRequest's
 * defaults.
 */
package com.sendbird.android.internal.network.commands.api.uikit;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.Map;

import o.PopupWindowCompat;
import o.MapBuilders;

public final class GetUIKitConfigurationRequest implements GetRequest {
    private final String appId;

    private final String url;
    private final Map<String, String> params;
    private final boolean isCurrentUserRequired;

    public GetUIKitConfigurationRequest(String appId) {
        this.appId = appId;

        // The endpoint URL is used as-is; unlike the other requests, no String.format fills in a
        // path value.
        this.url = API.SDK_UIKIT_CONFIGURATION.publicUrl();
        // The id is encoded once here, so each getParams call reuses this result instead of
        // encoding again.
        String encoded = StringExtensionsKt.urlEncodeUtf8(appId);
        // Single "app_id" query parameter, falling back to the raw id when encoding yields null
        this.params = MapBuilders.valueOf(
                PopupWindowCompat.InstrumentAction("app_id", (encoded == null) ? appId : encoded));
        // Overrides the interface default, so the request is reported as not needing a current
        // user.
        this.isCurrentUserRequired = false;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return GetRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return GetRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return GetRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        return GetRequest.DefaultImpls.getParamsWithListValue(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    /**
     * Returns the unencoded id, which can differ from the "app_id" value actually sent.
     */
    public final String getAppId() {
        return this.appId;
    }

    @Override
    public Map<String, String> getParams() {
        // Returns the map built in the constructor, not a new one per call.
        return this.params;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }
}
