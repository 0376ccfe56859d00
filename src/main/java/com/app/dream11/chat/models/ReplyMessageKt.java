/*
 * Serializes a reply message by passing it to ChatFeatureContants.serializeReplyMessage; a null
 * message throws first.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.ChatFeatureContants;
import kotlin.jvm.internal.Intrinsics;


public final class ReplyMessageKt {
    public static final String serialize(ReplyMessage message) {
        Intrinsics.checkNotNullParameter(message, "<this>");
        return ChatFeatureContants.serializeReplyMessage(message);
    }
}
