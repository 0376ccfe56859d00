/*
 * Builds a GET request for a channel's pinned messages. It picks the open-channel or group-channel
 * endpoint from the channel type and encodes the channel URL into the path. Query values are
 * assembled on each getParams call from optional inputs, so a null or empty input leaves its key
 * out. Only the URL, the current-user requirement and the params are decided here; the rest comes
 * from GetRequest's defaults.
 */
package com.sendbird.android.internal.network.commands.api.query.message;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.CollectionExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.params.common.MessagePayloadParams;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GetPinnedMessageListRequest implements GetRequest {
    private final String channelUrl;
    private final String token;
    private final Integer limit;
    private final MessagePayloadParams messagePayloadParams;
    private final Boolean includePollDetails;

    private final String url;
    private final boolean isCurrentUserRequired;

    public GetPinnedMessageListRequest(ChannelType channelType, String channelUrl, String token, Integer limit, MessagePayloadParams messagePayloadParams, Boolean includePollDetails) {
        this.channelUrl = channelUrl;
        this.token = token;
        this.limit = limit;
        this.messagePayloadParams = messagePayloadParams;
        this.includePollDetails = includePollDetails;

        // Only OPEN selects the open-channel template. Every other value, including null, falls
        // through to the group-channel template.
        if (channelType == ChannelType.OPEN) {
            this.url = String.format(
                    API.OPENCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl(),
                    StringExtensionsKt.urlEncodeUtf8(channelUrl)
            );
        } else {
            this.url = String.format(
                    API.GROUPCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl(),
                    StringExtensionsKt.urlEncodeUtf8(channelUrl)
            );
        }
        // Overrides the interface default, so this request reports that it needs no current user.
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

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return isCurrentUserRequired;
    }

    @Override
    public Map<String, String> getParams() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        // An empty token is left out of the query. The token must be non-null, because length() is
        // called on it.
        if (token.length() > 0) {
            params.put("token", token);
        }

        // limit.toString() is only evaluated for a non-null limit; a null limit passes null to the
        // helper.
        CollectionExtensionsKt.putIfNonNull(params, "limit", limit == null ? null : limit.toString());

        if (messagePayloadParams != null) {
            // The payload options are merged into the same map through a helper. The merge is
            // skipped entirely when no payload params were given.
            CollectionExtensionsKt.put(params, messagePayloadParams);
        }

        if (includePollDetails != null) {
            // String.valueOf turns the flag into "true" or "false". For token "abc" and
            // includePollDetails false, the map starts with "token" → "abc" and ends with
            // "include_poll_details" → "false", with any limit and payload entries in between.
            params.put("include_poll_details", String.valueOf(includePollDetails));
        }

        return params;
    }
}
