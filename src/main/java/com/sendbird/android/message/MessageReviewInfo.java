/*
 * Review state of a message: a status, plus the original message's info when present. It is parsed
 * from a JSON object and written back with the same keys, "status" and "original_message_info".
 */
package com.sendbird.android.message;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;


public final class MessageReviewInfo {
    private final MessageReviewStatus status;
    private final OriginalMessageInfo originalMessageInfo;

    public MessageReviewInfo(JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // A missing or unrecognised "status" makes the lookup return null, so the status falls
        // back to IN_REVIEW. As a result, status is never null.
        MessageReviewStatus reviewStatus = MessageReviewStatus.Companion.from$sendbird_release(JsonObjectExtensionsKt.getStringOrNull(jsonObject, "status"));
        this.status = reviewStatus == null ? MessageReviewStatus.IN_REVIEW : reviewStatus;
        // The original message info is optional: when the key is absent, the field stays null and
        // toJson leaves the key out.
        JsonElement jsonObjectOrNull = JsonObjectExtensionsKt.getJsonObjectOrNull(jsonObject, "original_message_info");
        JsonObject asJsonObject = jsonObjectOrNull == null ? null : jsonObjectOrNull.getAsJsonObject();
        this.originalMessageInfo = asJsonObject != null ? new OriginalMessageInfo(asJsonObject) : null;
    }

    public final MessageReviewStatus getStatus() {
        return this.status;
    }

    public final OriginalMessageInfo getOriginalMessageInfo() {
        return this.originalMessageInfo;
    }

    public final JsonObject toJson$sendbird_release() {
        JsonObject jsonObject = new JsonObject();
        // Because status is never null, "status" is always written here.
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "status", this.status.getValue());
        OriginalMessageInfo info = this.originalMessageInfo;
        if (info != null) {
            JsonObjectExtensionsKt.addIfNonNull(jsonObject, "original_message_info", info.toJson$sendbird_release());
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return "MessageReviewInfo(status=" + this.status + ", originalMessageInfo=" + this.originalMessageInfo + ')';
    }
}
