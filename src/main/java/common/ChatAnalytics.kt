package common

import app.Channel
import app.GroupJoinPreviewSelected
import o.GroupJoinPreviewLoadedAttributes

// The names the chat presenters give the group join preview's analytics events and values.

typealias ChannelId = app.ChannelUrl
typealias ChatAction = app.Action
typealias ChannelPreviewEvent = GroupJoinPreviewLoadedAttributes

/** The join preview's button tapped: the event names the channel by its URL. */
fun GroupPreviewEvent(action: ChatAction, channelId: ChannelId) =
    GroupJoinPreviewSelected(action, Channel(channelId.getUrl()))
