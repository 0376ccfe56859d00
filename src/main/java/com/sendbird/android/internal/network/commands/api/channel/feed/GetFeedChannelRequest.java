/*
 * Builds the GET request that loads one feed channel. It uses the group-channel endpoint, with the
 * channel URL encoded into the path, and fixed query flags mark it as a feed channel and ask for
 * member and receipt data. The internal flag picks the URL variant and also turns logging off.
 * Everything except the URL, parameters and logging falls back to the GetRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.channel.feed;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;


public final class GetFeedChannelRequest implements GetRequest {
    private final String channelUrl;
    /**
     * This flag is not assigned anywhere in this class, so isCurrentUserRequired returns false.
     */
    private boolean isCurrentUserRequired;
    private final boolean isInternal;
    private final boolean logEnabled;
    private final String url;

    public GetFeedChannelRequest(String channelUrl, boolean isInternal) {
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        this.channelUrl = channelUrl;
        this.isInternal = isInternal;
        // The isInternal value passed to url() selects which variant of the endpoint is used, and
        // the encoded channel URL fills the single format slot.
        String formattedUrl = String.format(API.GROUPCHANNELS_CHANNELURL.url(isInternal), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl)}, 1));
        Intrinsics.checkNotNullExpressionValue((Object) formattedUrl, "format(this, *args)");
        this.url = formattedUrl;
        // Logging is the inverse of isInternal, so internal lookups are not logged and public ones
        // are.
        this.logEnabled = !isInternal;
    }

    public final String getChannelUrl() {
        return this.channelUrl;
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
        return this.logEnabled;
    }

    @Override
    public OkHttpType getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public Map<String, String> getParams() {
        // The parameters are the same on every call and do not depend on the channel; the
        // LinkedHashMap keeps them in insertion order when they are turned into the query.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("member", "true");
        params.put("show_read_receipt", "true");
        params.put("show_delivery_receipt", "true");
        // The is_feed_channel flag is what separates this request from a plain group channel fetch
        // on the same endpoint.
        params.put("is_feed_channel", "true");
        return params;
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        return GetRequest.DefaultImpls.getParamsWithListValue(this);
    }

    @Override
    public String getUrl() {
        return this.url;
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
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    public final boolean isInternal() {
        return this.isInternal;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }
}
