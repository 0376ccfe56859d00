/*
 * Builds the POST request that acknowledges delivery of a push notification. The body reports the
 * tracking id and device token, and a Session-Key header is attached only when a temporary session
 * key exists. The endpoint is fixed and built with url(true), so it does not depend on any
 * constructor argument. Automatic session refresh is turned off, and the other settings use the
 * PostRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.channel.group;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Map;

import o.PopupWindowCompat;
import o.MapBuilders;
import kotlin.jvm.internal.Intrinsics;

public final class PushAckGroupChannelRequest implements PostRequest {
    private boolean isCurrentUserRequired;

    private final String pushToken;

    private final String pushTrackingId;

    /**
     * This key is optional and not null-checked; it only decides whether the Session-Key header is
     * sent.
     */
    private final String tempSessionKey;

    private final String url;

    public PushAckGroupChannelRequest(String pushToken, String pushTrackingId, String tempSessionKey) {
        Intrinsics.checkNotNullParameter(pushToken, "pushToken");
        Intrinsics.checkNotNullParameter(pushTrackingId, "pushTrackingId");
        this.pushToken = pushToken;
        this.pushTrackingId = pushTrackingId;
        this.tempSessionKey = tempSessionKey;
        // The URL is chosen once here with a true argument and is the same for every instance.
        this.url = API.PUSH_DELIVERY.url(true);
    }

    public final String getPushTrackingId$sendbird_release() {
        return this.pushTrackingId;
    }

    @Override
    public User getCurrentUser() {
        return PostRequest.DefaultImpls.getCurrentUser(this);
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
    public Map<String, String> getCustomHeader() {
        // The key is copied into a local before the null-or-empty test; null and "" both take the
        // branch without the header.
        String sessionKey = this.tempSessionKey;
        return (sessionKey == null || sessionKey.length() == 0)
                ? MapBuilders.InstrumentAction()
                : MapBuilders.valueOf(PopupWindowCompat.InstrumentAction("Session-Key", this.tempSessionKey));
    }

    @Override
    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();
        // Both body values were null-checked in the constructor, so the two properties are always
        // present.
        jsonObject.addProperty("push_tracking_id", this.pushTrackingId);
        jsonObject.addProperty("device_token", this.pushToken);
        return JsonElementExtensionsKt.toRequestBody((JsonElement) jsonObject);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PostRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public boolean getAutoRefreshSession() {
        // This override returns false instead of the PostRequest default, so this request does not
        // ask for the session to be refreshed automatically.
        return false;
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
}
