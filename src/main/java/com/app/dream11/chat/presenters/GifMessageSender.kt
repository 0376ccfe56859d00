/*
 * Sends a Giphy GIF or sticker message on the given channel. It captures the media id, type, URL,
 * size and caption when it is built.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import io.reactivex.Observable

internal class GifMessageSender(
    private val channel: IChatChannel,
    private val mediaId: String,
    private val mediaType: String,
    private val mediaUrl: String,
    private val width: Int,
    private val height: Int,
    private val caption: String
) : (Boolean) -> Observable<out ChatChannelMessageEvent> {
    /**
     * The Boolean argument is ignored, so each call sends the same captured media again and
     * returns the channel's event stream.
     */
    override fun invoke(it: Boolean): Observable<out ChatChannelMessageEvent> {
        return channel.sendGiphyGifStickerMediaMessage(mediaId, mediaType, mediaUrl, width, height, caption)
    }
}
