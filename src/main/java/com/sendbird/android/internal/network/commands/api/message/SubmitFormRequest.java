/*
 * Builds the POST request that submits a user's answers to a form attached to a message. The
 * constructor chooses the open or group channel submit-form path from the channel type and fills
 * it with the encoded channel URL and the message id. getRequestBody wraps the form key and the
 * answers map into a single-element "forms" array. Other settings come from PostRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;


public final class SubmitFormRequest implements PostRequest {

    private final String url;
    private final String formKey;
    /**
     * The caller's map reference is kept without copying, so changes made to it before
     * getRequestBody runs appear in the body.
     */
    private final Map<String, String> answers;
    private final long messageId;

    /**
     * Returned by isCurrentUserRequired. The constructor leaves it unset, so it keeps Java's
     * default false.
     */
    private boolean isCurrentUserRequired;

    public SubmitFormRequest(
            ChannelType channelType,
            String channelUrl,
            long messageId,
            String formKey,
            Map<String, String> answers
    ) {
        // All four reference parameters must be non-null, and each Intrinsics check throws on
        // null; messageId is a primitive and is not checked.
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(formKey, "formKey");
        Intrinsics.checkNotNullParameter(answers, "answers");

        this.messageId = messageId;
        this.formKey = formKey;
        this.answers = answers;

        // ChannelType.OPEN selects the open channel template; every other channel type falls
        // through to the group channel template. In both cases the encoded channel URL and the
        // message id fill the slots in that order.
        String url = String.format(
                channelType == ChannelType.OPEN
                        ? API.OPENCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM.publicUrl()
                        : API.GROUPCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM.publicUrl(),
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
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    @Override
    public RequestBody getRequestBody() {
        // A new form object is built on each call, so the answers map is read at send time.
        JsonObject form = new JsonObject();
        form.addProperty("form_key", this.formKey);
        // The answers map becomes a JSON object: for example, {"size": "L"} becomes "data":
        // {"size": "L"}.
        form.add("data", JsonObjectExtensionsKt.toJsonObject(this.answers));

        JsonObject bodyJson = new JsonObject();
        JsonArray forms = new JsonArray();
        // The single form goes into an array, giving {"forms": [{"form_key": <formKey>, "data":
        // {...}}]}.
        forms.add(form);
        bodyJson.add("forms", forms);

        return JsonElementExtensionsKt.toRequestBody(bodyJson);
    }
}
