/*
 * Builds the POST request that adds feedback to a group channel message. The constructor stores
 * the rating and optional comment and formats the feedbacks collection path from the encoded
 * channel URL and message id. getRequestBody serializes the stored values into a JSON body each
 * time it is called. All other settings come from PostRequest defaults, and the request reports
 * that it needs no current user.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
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


public final class SubmitFeedbackRequest implements PostRequest {

    private final String url;
    /**
     * Required: the constructor rejects null, and getRequestBody always writes this value.
     */
    private final FeedbackRating feedbackRating;
    /**
     * Optional and may be null; it is written through addIfNonNull, so the comment key can be left
     * out of the body.
     */
    private final String feedbackComment;

    public SubmitFeedbackRequest(
            String channelUrl,
            long messageId,
            FeedbackRating feedbackRating,
            String feedbackComment
    ) {
        // Only channelUrl and feedbackRating are null-checked, and the Intrinsics check throws on
        // null; feedbackComment may be null.
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(feedbackRating, "feedbackRating");

        this.feedbackRating = feedbackRating;
        this.feedbackComment = feedbackComment;

        // This path has no feedback id, unlike the update and delete requests, because it targets
        // the message's feedback collection.
        String url = String.format(
                API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS.publicUrl(),
                StringExtensionsKt.urlEncodeUtf8(channelUrl), messageId
        );

        Intrinsics.checkNotNullExpressionValue(url, "format(this, *args)");

        this.url = url;
    }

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
    public RequestBody getRequestBody() {
        JsonObject bodyJson = new JsonObject();

        // Example: a rating with comment "great" gives {"rating": <rating value>, "comment":
        // "great"}. With a null comment, the rating is added the same way and the comment goes
        // through addIfNonNull.
        bodyJson.addProperty("rating", this.feedbackRating.getValue$sendbird_release());
        JsonObjectExtensionsKt.addIfNonNull(bodyJson, "comment", this.feedbackComment);

        return JsonElementExtensionsKt.toRequestBody(bodyJson);
    }

    @Override
    public boolean isCurrentUserRequired() {
        // Fixed at false, so submitting feedback does not ask for a current user.
        return false;
    }
}
