/*
 * Builds the DELETE request that unpins one message in a group channel. It formats the same pin
 * path template as PinMessageRequest from the encoded channel URL and message id, but implements
 * DeleteRequest instead of PostRequest. Unlike DeleteFeedbackRequest, it leaves the request body,
 * parameters and other settings to the DeleteRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.DeleteRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;


public final class UnpinMessageRequest implements DeleteRequest {

    private final String url;

    /**
     * Returned by isCurrentUserRequired. The constructor leaves it unset, so it keeps Java's
     * default false.
     */
    private boolean isCurrentUserRequired;

    public UnpinMessageRequest(String channelUrl, long messageId) {
        // Intrinsics throws if channelUrl is null.
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");

        // The same template as the pin request is used here, so pin and unpin target one path and
        // differ only in the request interface.
        String url = String.format(
                API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN.publicUrl(),
                StringExtensionsKt.urlEncodeUtf8(channelUrl), messageId
        );

        Intrinsics.checkNotNullExpressionValue(url, "format(this, *args)");

        this.url = url;
    }

    /**
     * These forward to DeleteRequest.DefaultImpls, keeping the interface defaults for session,
     * headers, logging, client and query parameters.
     */
    @Override
    public boolean getAutoRefreshSession() {
        return DeleteRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return DeleteRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return DeleteRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return DeleteRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return DeleteRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public Map<String, String> getParams() {
        return DeleteRequest.DefaultImpls.getParams(this);
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        return DeleteRequest.DefaultImpls.getParamsWithListValue(this);
    }

    @Override
    public RequestBody getRequestBody() {
        // The body comes from the interface default, whereas DeleteFeedbackRequest sends an
        // explicit empty JSON object.
        return DeleteRequest.DefaultImpls.getRequestBody(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return DeleteRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return DeleteRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return DeleteRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

}
