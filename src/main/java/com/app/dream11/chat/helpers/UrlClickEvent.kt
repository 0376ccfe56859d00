/*
 * Tracks a link tapped in chat, combining the caller's URL, source and group flag with details of
 * the helper's current channel. The group flag comes from the caller, not from the channel.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import analytics.ChannelType
import analytics.ChannelUrl
import analytics.IsAdmin
import analytics.IsGroup
import analytics.IsInternalUrl
import analytics.MemberCount
import analytics.OtherUserId
import analytics.SourceType
import analytics.Url
import o.UrlClickedEvent as UrlClickAttributes

internal class UrlClickEvent(
    private val url: String,
    private val source: String,
    private val isGroup: Boolean,
    private val helper: ChatEventHelper
) : () -> Unit {

    override fun invoke() {
        // Missing channel values become "", -1 or false, and the opponent id is -1 unless the
        // channel is one-to-one with a numeric user id. The internal check is a case-sensitive
        // prefix match, so an http link or one without www counts as external.
        helper.feature.trackEvent(
            UrlClickAttributes(
                ChannelUrl(helper.chatChannel?.channelUrl ?: ""),
                ChannelType(helper.chatChannel?.channelType ?: ""),
                MemberCount(helper.chatChannel?.memberCount ?: -1),
                IsAdmin(helper.chatChannel?.isUserOperator ?: false),
                // Whether the link points to the app's own website
                IsInternalUrl(url.startsWith("https://www.fantasy.example/")),
                IsGroup(isGroup),
                OtherUserId(
                    (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
                        ?: -1L
                ),
                SourceType(source),
                Url(url)
            )
        )
    }
}
