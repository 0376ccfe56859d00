/*
 * Builds the GET request that fetches change logs for the current user's channels, flagged as feed
 * channels through the is_feed_channel query parameter. The constructor stores its inputs first
 * and then builds the path from the stored user's id, so the field must be set before
 * getCurrentUser is read. getParams turns the Either into either a token or a change_ts parameter,
 * then adds fixed flags and a show_empty value taken from the params object. The list-valued
 * parameter map is always empty.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.CollectionExtensionsKt;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.params.FeedChannelChangeLogsParams;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;


public final class MyFeedChannelChangeLogRequest implements GetRequest {

    /**
     * Left holds a change-log token and Right holds a timestamp; getParams picks the query key
     * according to which side is present.
     */
    private final Either<String, Long> tokenOrTimestamp;
    private final FeedChannelChangeLogsParams changeLogsParams;

    /**
     * Not null-checked, so it may be null; getCurrentUser returns it unchanged.
     */
    private final User currentUser;

    private final String url;

    public MyFeedChannelChangeLogRequest(
            Either<String, Long> tokenOrTimestamp,
            FeedChannelChangeLogsParams changeLogsParams,
            User currentUser
    ) {
        Intrinsics.checkNotNullParameter(tokenOrTimestamp, "tokenOrTimestamp");
        Intrinsics.checkNotNullParameter(changeLogsParams, "changeLogsParams");

        this.tokenOrTimestamp = tokenOrTimestamp;
        this.changeLogsParams = changeLogsParams;
        // currentUser is assigned before getCurrentUser is called below; if these lines were
        // swapped, the URL would be built from a null user.
        this.currentUser = currentUser;

        // When the user is null, null is passed to the encoder in place of a user id.
        User user = getCurrentUser();
        String url = String.format(
                API.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl(),
                StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null)
        );

        Intrinsics.checkNotNullExpressionValue(url, "format(this, *args)");

        this.url = url;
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
    public OkHttpType getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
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
        return this.currentUser;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // Change logs are queried either by token or by timestamp
        Either<String, Long> tokenOrTimestamp = this.tokenOrTimestamp;
        // Example: Left("abc") adds token=abc through putIfNonNull, and Right(1234L) adds
        // change_ts=1234 through String.valueOf. A value that is neither subclass adds no token or
        // timestamp key.
        if (tokenOrTimestamp instanceof Either.Left) {
            CollectionExtensionsKt.putIfNonNull(params, "token", (String) ((Either.Left) tokenOrTimestamp).getValue());
        } else if (tokenOrTimestamp instanceof Either.Right) {
            Map<String, String> params2 = params;

            params2.put("change_ts",
                    String.valueOf(((Number) ((Either.Right) tokenOrTimestamp).getValue()).longValue()));
        }

        Map<String, String> params3 = params;

        // These flags are set on every call whichever branch ran above. show_empty follows
        // getIncludeEmpty, so includeEmpty false yields show_empty=false.
        params3.put("show_member", "true");
        params3.put("show_read_receipt", "true");
        params3.put("show_delivery_receipt", "true");
        params3.put("show_empty", String.valueOf(changeLogsParams.getIncludeEmpty()));
        params3.put("is_feed_channel", "true");
        return params;
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        // A fresh empty map is returned on each call; this request sends no list-valued
        // parameters.
        Map<String, Collection<String>> paramsWithListValue = new HashMap<>();

        return paramsWithListValue;
    }
}
