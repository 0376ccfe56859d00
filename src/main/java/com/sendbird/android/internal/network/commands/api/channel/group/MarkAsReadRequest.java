/*
 * Builds the PUT request that marks messages in a group channel as read. The channel URL is
 * encoded into the path. The body names the current user and, optionally, specific message ids.
 * The request always declares that it needs a current user. The user passed in is returned by
 * getCurrentUser, and getRequestBody reads it through that getter.
 */
package com.sendbird.android.internal.network.commands.api.channel.group;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import o.CollectionFunctions;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarkAsReadRequest implements PutRequest {
    private final String channelUrl;
    /**
     * This field may be null. The constructor does not check it, and the body handles a missing
     * user.
     */
    private final User currentUser;
    private final boolean isCurrentUserRequired;
    private final List<Long> messageIds;
    private final String url;

    // Default-arguments constructor: bit 2 of the mask means messageIds was omitted and becomes an empty list.
    public MarkAsReadRequest(String channelUrl, User currentUser, List messageIds, int mask, DefaultConstructorMarker marker) {
        this(channelUrl, currentUser, (mask & 4) != 0 ? CollectionFunctions.valueOf() : messageIds);
    }

    public MarkAsReadRequest(String channelUrl, User user, List<Long> messageIds) {
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(messageIds, "messageIds");
        this.channelUrl = channelUrl;
        this.currentUser = user;
        this.messageIds = messageIds;
        // Encoding the channel URL keeps reserved characters in it from changing the request path.
        String formattedUrl = String.format(API.GROUPCHANNELS_CHANNELURL_MESSAGES_MARKASREAD.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl)}, 1));
        Intrinsics.checkNotNullExpressionValue((Object) formattedUrl, "format(this, *args)");
        this.url = formattedUrl;
        // The flag is fixed to true for every instance, unlike the request classes that leave it
        // false.
        this.isCurrentUserRequired = true;
    }

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    @Override
    public User getCurrentUser() {
        return this.currentUser;
    }

    public final List<Long> getMessageIds() {
        return this.messageIds;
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
        // The body reads the user through the getter rather than the field, so both come from the
        // same source, the constructor argument.
        User currentUser = getCurrentUser();
        // When there is no user, null is passed to addIfNonNull for user_id instead of
        // dereferencing the user.
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "user_id", currentUser != null ? currentUser.getUserId() : null);
        // The messageIds list is passed to addIfNotEmpty as is, so the default empty list from the
        // mask constructor goes through the same path.
        JsonObjectExtensionsKt.addIfNotEmpty(jsonObject, "message_ids", (Collection<?>) this.messageIds);
        return JsonElementExtensionsKt.toRequestBody((JsonElement) jsonObject);
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PutRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return PutRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return PutRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PutRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return PutRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return PutRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PutRequest.DefaultImpls.isSessionKeyRequired(this);
    }
}
