/*
 * Builds the POST request that logs a user in. The user id is URL-encoded into the path, and the
 * JSON body carries the session, service, cache and app settings. An Access-Token header is added
 * only when a token is present. All inputs are fixed at construction, and the body and headers are
 * rebuilt on each call. The remaining getters return either stored flags or the PostRequest
 * defaults.
 */
package com.sendbird.android.internal.network.commands.api.auth;

import com.sendbird.android.internal.constant.Service;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o.CollectionFunctions;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticateRequest implements PostRequest {
    private final String accessToken;
    /**
     * This flag and the other non-final flags below are not assigned in this class, so they keep
     * their default false, which their getters return.
     */
    private boolean autoRefreshSession;
    private final String appId;
    private final String includeExtraData;
    private boolean isCurrentUserRequired;
    private boolean isSessionKeyRequired;
    private final boolean useLocalCache;
    private boolean waitUntilConnected;
    private final boolean expiringSession;
    private final List<Service> services;
    private final String url;

    public AuthenticateRequest(String userId, String appId, String accessToken, boolean expiringSession, List<? extends Service> services, boolean useLocalCache, String includeExtraData) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(services, "services");
        Intrinsics.checkNotNullParameter(includeExtraData, "includeExtraData");
        this.appId = appId;
        this.accessToken = accessToken;
        this.expiringSession = expiringSession;
        this.services = (List<Service>) services;
        this.useLocalCache = useLocalCache;
        this.includeExtraData = includeExtraData;
        // The user id is URL-encoded before it is put into the path, so an id containing '/' or
        // spaces stays within one path segment.
        String formattedUrl = String.format(API.USERS_USERID_LOGIN.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(userId)}, 1));
        Intrinsics.checkNotNullExpressionValue((Object) formattedUrl, "format(this, *args)");
        this.url = formattedUrl;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    @Override
    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("expiring_session", Boolean.valueOf(this.expiringSession));
        // Collects each service's value string, in list order, because the JSON body sends values
        // rather than the Service objects themselves.
        Collection<Object> serviceValues = new ArrayList<>(CollectionFunctions.valueOf(this.services, 10));
        for (Service service : this.services) {
            serviceValues.add(service.getValue());
        }
        // The services list is added through addIfNotEmpty, unlike the other keys, which are
        // always written.
        JsonObjectExtensionsKt.addIfNotEmpty(jsonObject, "services", serviceValues);
        // These two flags are always sent as true, whatever the constructor arguments are.
        jsonObject.addProperty("include_logi", (Boolean) true);
        // includeExtraData was checked non-null in the constructor, so it is always written as a
        // string property.
        jsonObject.addProperty("include_extra_data", this.includeExtraData);
        jsonObject.addProperty("uikit_config", (Boolean) true);
        jsonObject.addProperty("use_local_cache", Boolean.valueOf(this.useLocalCache));
        jsonObject.addProperty("app_id", this.appId);
        return JsonElementExtensionsKt.toRequestBody((JsonElement) jsonObject);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        // A fresh map is built on each call; when no token exists it is returned empty rather than
        // null.
        Map<String, String> headers = new LinkedHashMap<>();
        // The header is skipped for both null and an empty token, so passing "" behaves the same
        // as passing no token.
        if (!(this.accessToken == null || this.accessToken.length() == 0)) {
            headers.put("Access-Token", this.accessToken);
        }
        return headers;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return this.isSessionKeyRequired;
    }

    @Override
    public User getCurrentUser() {
        // The current user and the remaining settings below fall back to the PostRequest defaults;
        // only the URL, body, header and stored flags are specific to login.
        return PostRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public boolean getAutoRefreshSession() {
        return this.autoRefreshSession;
    }

    @Override
    public boolean getLogEnabled() {
        return PostRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PostRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return this.waitUntilConnected;
    }

    @Override
    public boolean isAckRequired() {
        return PostRequest.DefaultImpls.isAckRequired(this);
    }
}
