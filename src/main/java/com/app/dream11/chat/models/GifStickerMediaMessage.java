/*
 * Extends the file message with a media id, type, URL, width and height, all fixed at
 * construction. It derives an aspect ratio from the width and height for layout.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage;
import kotlin.jvm.internal.Intrinsics;


public final class GifStickerMediaMessage extends FileMessage implements IGifStickerMediaMessage {
    private final String mediaId;
    private final String mediaType;
    private final String mediaUrl;
    private final int height;
    private final int width;

    /**
     * Everything except the reply message and the two dimensions is required. The base constructor
     * fills the sender, text and state fields first.
     */
    public  GifStickerMediaMessage(com.sendbird.android.message.FileMessage message, String messageText, IChatUser sender, ReplyMessage iChatReplyMessage, String mediaId, String mediaType, String mediaUrl, int height, int width) {
        super(message, messageText, sender, iChatReplyMessage);

        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");

        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
        this.height = height;
        this.width = width;

    }


    @Override
    public String getMediaId() {
        return this.mediaId;
    }

    @Override
    public int getHeight() {
        return this.height;
    }


    @Override
    public String getMediaType() {
        return this.mediaType;
    }


    @Override
    public String getMediaUrl() {
        return this.mediaUrl;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    /**
     * Width divided by height, so 480 by 270 gives about 1.78. If either side is zero or negative,
     * the result is 0.0 and no division takes place.
     */
    @Override
    public float getAspectRatio() {
        float width = (float) this.getWidth();
        float height = (float) this.getHeight();

        return width > 0.0f && height > 0.0f ? width / height : 0.0f;
    }
}
