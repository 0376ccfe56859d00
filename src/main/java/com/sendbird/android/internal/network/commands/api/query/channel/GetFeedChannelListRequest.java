/*
 * Builds a GET request that lists the current user's group channels flagged as feed channels,
 * ordered by latest last message. The constructor stores its inputs and then formats the URL from
 * the current user's id, so the user must be set before the URL is built. getParams later turns
 * the stored token, limit and includeEmpty into query values. Apart from the user, URL and client
 * type held here, the interface methods defer to GetRequest's defaults.
 */
package com.sendbird.android.internal.network.commands.api.query.channel;

import com.sendbird.android.channel.query.GroupChannelListQueryOrder;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GetFeedChannelListRequest implements GetRequest {
    private final String token;
    private final int limit;
    private final boolean includeEmpty;
    private final User currentUser;

    private final String url;
    private final OkHttpType okHttpType;

    public GetFeedChannelListRequest(String token, int limit, boolean includeEmpty, User currentUser) {
        this.token = token;
        this.limit = limit;
        this.includeEmpty = includeEmpty;
        this.currentUser = currentUser;

        // Reads the user through getCurrentUser(), which returns the field assigned just above;
        // building the URL before that assignment would always format it with no user id. With no
        // user, null is passed to the encoder.
        this.url = String.format(
                API.USERS_USERID_MYGROUPCHANNELS.publicUrl(),
                StringExtensionsKt.urlEncodeUtf8(getCurrentUser() == null ? null : getCurrentUser().getUserId())
        );
        // Fixed to the default client type, set here rather than taken from the interface default.
        this.okHttpType = OkHttpType.DEFAULT;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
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
    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isCurrentUserRequired() {
        return GetRequest.DefaultImpls.isCurrentUserRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public User getCurrentUser() {
        return currentUser;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public OkHttpType getOkHttpType() {
        return okHttpType;
    }

    @Override
    public Map<String, String> getParams() {
        // A new insertion-ordered map is built on each call. The receipt, member and feed flags
        // are hard-coded to "true", and only token, limit and show_empty vary. For limit 20 and
        // includeEmpty false, the map holds "limit" → "20" and "show_empty" → "false".
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        params.put("token", token);
        params.put("limit", String.valueOf(limit));
        params.put("show_read_receipt", "true");
        params.put("show_delivery_receipt", "true");
        params.put("show_member", "true");
        params.put("is_feed_channel", "true");
        params.put("show_empty", String.valueOf(includeEmpty));
        params.put("order", GroupChannelListQueryOrder.LATEST_LAST_MESSAGE.getValue());

        return params;
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        // A fresh empty map, so this request sends no list-valued parameters.
        return new LinkedHashMap<>();
    }
}
