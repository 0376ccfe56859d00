/*
 * Sends a file message on the given channel from a captured file path, optional text, type and
 * optional serialized parent message.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import io.reactivex.Observable

internal class ImageMessageSender(
    private val channel: IChatChannel,
    private val filePath: String,
    private val message: String?,
    private val type: String,
    private val serializedParentMessage: String?
) : (Boolean) -> Observable<out ChatChannelMessageEvent> {
    override fun invoke(it: Boolean): Observable<out ChatChannelMessageEvent> {
        // The file kind is always passed as "Image", and the Boolean argument is ignored.
        return channel.sendFileMessage(filePath, "Image", message, type, serializedParentMessage)
    }
}
