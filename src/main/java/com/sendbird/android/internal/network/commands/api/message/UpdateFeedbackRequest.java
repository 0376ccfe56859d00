/*
 * Builds the PUT request that replaces the rating and optional comment of an existing feedback
 * entry on a group channel message. The constructor stores both values and formats the
 * feedback-specific path from the encoded channel URL, message id and feedback id. The body is
 * built the same way as SubmitFeedbackRequest builds it. The path matches DeleteFeedbackRequest's,
 * so the PUT and DELETE requests address the same entry.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.message.FeedbackRating;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;


public final class UpdateFeedbackRequest implements PutRequest {

    private final String url;
    private final FeedbackRating feedbackRating;
    private final String feedbackComment;

    /**
     * Only channelUrl and feedbackRating are null-checked, and the checks throw on null;
     * feedbackComment may be null, and the ids are not validated.
     */
    public UpdateFeedbackRequest(
            String channelUrl,
            long messageId,
            long feedbackId,
            FeedbackRating feedbackRating,
            String feedbackComment
    ) {
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(feedbackRating, "feedbackRating");

        this.feedbackRating = feedbackRating;
        this.feedbackComment = feedbackComment;

        // Example: channel URL "a b", message 10 and feedback 3 fill the template with the encoded
        // channel URL, then 10, then 3.
        String url = String.format(
                API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID.publicUrl(),
                StringExtensionsKt.urlEncodeUtf8(channelUrl), messageId, feedbackId
        );

        Intrinsics.checkNotNullExpressionValue(url, "format(this, *args)");

        this.url = url;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PutRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return PutRequest.DefaultImpls.getCurrentUser(this);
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

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public RequestBody getRequestBody() {
        // A new body is built per call: for example, {"rating": <rating value>, "comment":
        // "fixed"}. A null comment goes through addIfNonNull, so only the rating key is required.
        JsonObject bodyJson = new JsonObject();

        bodyJson.addProperty("rating", this.feedbackRating.getValue$sendbird_release());
        JsonObjectExtensionsKt.addIfNonNull(bodyJson, "comment", this.feedbackComment);

        return JsonElementExtensionsKt.toRequestBody(bodyJson);
    }

    @Override
    public boolean isCurrentUserRequired() {
        // Fixed at false, so updating feedback does not ask for a current user.
        return false;
    }

}
