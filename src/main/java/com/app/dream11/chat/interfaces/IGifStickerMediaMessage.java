package com.app.dream11.chat.interfaces;

/**
 * A file message that shows a GIF or a sticker.
 */
public interface IGifStickerMediaMessage extends IFileMessage {
    String getMediaId();

    String getMediaType();

    String getMediaUrl();

    int getHeight();

    int getWidth();

    float getAspectRatio();
}
