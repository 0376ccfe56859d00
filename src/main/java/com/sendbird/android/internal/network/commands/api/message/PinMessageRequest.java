/*
 * Builds the POST request that pins one message in a group channel. The constructor formats the
 * pin endpoint from the encoded channel URL and the message id, and the body is an empty JSON
 * object. All other settings come from the PostRequest defaults. UnpinMessageRequest uses the same
 * path template but implements DeleteRequest.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;


public final class PinMessageRequest implements PostRequest {

    private final String url;

    /**
     * Returned by isCurrentUserRequired. The constructor leaves it unset, so it holds Java's
     * default false.
     */
    private boolean isCurrentUserRequired;

    /**
     * Intrinsics throws if channelUrl is null; messageId is inserted without checks.
     */
    public PinMessageRequest(String channelUrl, long messageId) {
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");

        // UTF-8 percent-encoding keeps special characters in the channel URL from splitting the
        // path, and the message id fills the second slot.
        String url = String.format(
                API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN.publicUrl(),
                StringExtensionsKt.urlEncodeUtf8(channelUrl), messageId
        );

        Intrinsics.checkNotNullExpressionValue(url, "format(this, *args)");

        this.url = url;
    }

    /**
     * These delegate to PostRequest.DefaultImpls so the pin request keeps the interface's default
     * session, header, logging, client and connection settings.
     */
    @Override
    public boolean getAutoRefreshSession() {
        return PostRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return PostRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return PostRequest.DefaultImpls.getCustomHeader(this);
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
        return PostRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return PostRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PostRequest.DefaultImpls.isSessionKeyRequired(this);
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
        // Each call builds a new empty {} body, because the message is identified only through the
        // path.
        return JsonElementExtensionsKt.toRequestBody(new JsonObject());
    }
}
