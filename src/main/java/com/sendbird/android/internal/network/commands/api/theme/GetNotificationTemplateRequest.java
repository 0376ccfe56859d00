/*
 * Builds a GET request for one notification template, placing the URL-encoded key into the
 * template path at construction. Nothing else varies per instance: query parameters, user, headers
 * and client type all come from GetRequest's defaults. isCurrentUserRequired is fixed to false.
 */
package com.sendbird.android.internal.network.commands.api.theme;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.Map;

public final class GetNotificationTemplateRequest implements GetRequest {
    private final String url;

    private final boolean isCurrentUserRequired;

    public GetNotificationTemplateRequest(String key) {
        // The key is the only input and lives only in the URL; no field keeps it. It is encoded
        // before formatting, so reserved characters in the key stay inside its path segment.
        this.url = String.format(
                API.NOTIFICATIONS_TEMPLATES_TEMPLATEID.publicUrl(),
                StringExtensionsKt.urlEncodeUtf8(key)
        );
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
    public Map<String, String> getParams() {
        // Adds no query parameters of its own, since the key already travels in the path.
        return GetRequest.DefaultImpls.getParams(this);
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

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean isCurrentUserRequired() {
        // Returns the false value fixed in the constructor.
        return isCurrentUserRequired;
    }
}
