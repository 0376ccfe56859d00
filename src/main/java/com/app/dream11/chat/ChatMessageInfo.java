/*
 * Immutable, serializable chat message holding an id, text, custom type, raw data payload and an
 * optional sender, plus a caption computed once at construction. For supported file message types
 * the caption is pulled out of the data payload; otherwise it is the plain message text.
 * getMessageTextWithIcons builds a one-line preview from that caption and prefixes an icon chosen
 * by message type.
 */
package com.app.dream11.chat;

import com.app.dream11.chat.models.ChatMessageTypeSupportHelper;
import com.giphy.sdk.ui.GPHContentType;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import shared.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageInfo implements Serializable {
    private static final long serialVersionUID = 58745371746523L;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String caption;
    private final String id;
    private final String messageCustomType;
    private final String messageData;
    /**
     * The only field allowed to be null, for messages with no sender.
     */
    private final ChatSenderInfo messageSender;
    private final String messageText;

    public ChatMessageInfo(String id, String messageText, String messageCustomType, String messageData, ChatSenderInfo messageSender) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(messageText, "messageText");
        Intrinsics.checkNotNullParameter(messageCustomType, "messageCustomType");
        Intrinsics.checkNotNullParameter(messageData, "messageData");
        this.id = id;
        this.messageText = messageText;
        this.messageCustomType = messageCustomType;
        this.messageData = messageData;
        this.messageSender = messageSender;
        // The caption is fixed here and never recomputed, so it reflects the type and data passed
        // to this constructor.
        this.caption = ChatMessageTypeSupportHelper.Companion.isSupportedFileMessageCustomTypes(messageCustomType) ? ChatFeatureContants.extractFileMessageCaption(messageData, messageCustomType) : messageText;
    }

    public ChatMessageInfo(String id, String messageText, String messageCustomType, String messageData, ChatSenderInfo messageSender, int mask, DefaultConstructorMarker marker) {
        // Default-argument constructor: if bit 16 of mask (the fifth parameter) is set, the sender
        // counts as omitted and null is used, so mask 16 drops the given sender while mask 0 keeps
        // it.
        this(id, messageText, messageCustomType, messageData, (mask & 16) != 0 ? null : messageSender);
    }

    public final String getId() {
        return this.id;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    public final String getMessageCustomType() {
        return this.messageCustomType;
    }

    public final String getMessageData() {
        return this.messageData;
    }

    public final ChatSenderInfo getMessageSender() {
        return this.messageSender;
    }

    public final String getMessageTextWithIcons() {
        StringBuilder builder = new StringBuilder();
        if (ChatMessageTypeSupportHelper.Companion.isSupportedFileMessageCustomTypes(this.messageCustomType)) {
            // GIF sticker messages get one of two icons, depending on whether the media type
            // stored in the data equals the gif content type name.
            if (Intrinsics.areEqual(this.messageCustomType, "GIF_STICKER_MESSAGE")) {
                String mediaType = ChatFeatureContants.extractGIFMessageMediaType(this.messageData);
                builder.append(Intrinsics.areEqual(GPHContentType.gif.name(), mediaType) ? "\ud83d\udcfd" : "\ud83d\udca5").append(" ").append(this.caption);
            } else if (StringUtils.isEmpty(this.caption)) {
                builder.append("\ud83d\udcf7 Photo");
            } else {
                builder.append("\ud83d\udcf7 ").append(this.caption);
            }
        } else {
            // Non-file messages show the caption, which here equals messageText, with no icon.
            builder.append(this.caption);
        }
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "builder.toString()");
        return text;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
