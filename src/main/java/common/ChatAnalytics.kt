package common

import app.Channel
import app.GroupJoinPreviewSelected
import o.GroupJoinPreviewLoadedAttributes

// The group join preview's analytics events and values, for the chat presenters.

typealias ChannelId = app.ChannelUrl
typealias ChatAction = app.Action
typealias ChannelPreviewEvent = GroupJoinPreviewLoadedAttributes

/** The join preview's button tapped: the event names the channel by its URL. */
fun GroupPreviewEvent(action: ChatAction, channelId: ChannelId) =
    GroupJoinPreviewSelected(action, Channel(channelId.getUrl()))
