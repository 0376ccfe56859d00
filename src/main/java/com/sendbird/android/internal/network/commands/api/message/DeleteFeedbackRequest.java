/*
 * Builds the HTTP request that removes one feedback entry from a group channel message. The
 * constructor resolves the full endpoint path once from the channel URL, message id and feedback
 * id, and getUrl returns that fixed string. Every other setting, except the body and the
 * current-user flag, comes from the DeleteRequest default implementations.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.DeleteRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;


public final class DeleteFeedbackRequest implements DeleteRequest {

    private final String url;

    /**
     * channelUrl must be non-null, because Kotlin's Intrinsics check throws before any formatting
     * happens. The two ids are used as given, with no range check.
     */
    public DeleteFeedbackRequest(String channelUrl, long messageId, long feedbackId) {
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");

        // The channel URL is percent-encoded as UTF-8 before it goes into the path template, so
        // characters such as '/' or '?' stay inside one path segment. messageId and feedbackId
        // fill the later slots in that order.
        String url = String.format(
                API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID.publicUrl(),
                StringExtensionsKt.urlEncodeUtf8(channelUrl), messageId, feedbackId
        );

        Intrinsics.checkNotNullExpressionValue(url, "format(this, *args)");

        this.url = url;
    }

    /**
     * These overrides forward to DeleteRequest.DefaultImpls, so the request keeps the interface's
     * default session, header, logging, client, parameter and connection behaviour.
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
    public String getUrl() {
        return this.url;
    }

    @Override
    public RequestBody getRequestBody() {
        // The body is an empty JSON object, so this DELETE carries {} instead of the interface's
        // default body. A new object is built on each call.
        return JsonElementExtensionsKt.toRequestBody(new JsonObject());
    }

    @Override
    public boolean isCurrentUserRequired() {
        // Fixed at false, so this request does not ask for a current user.
        return false;
    }
}
