package com.app.dream11.chat

import com.sendbird.android.channel.GroupChannel

// The chat list asks the server for these three channel custom types (getChatListQuery).
fun GroupChannel.isGroupChat(): Boolean = customType == "GROUP_CHAT"

fun GroupChannel.isOneOnOneChat(): Boolean = customType == "DM"

fun GroupChannel.isOnOnOneGhostChannel(): Boolean = customType == "X"

fun isPushNotificationsToBeShown(channel: GroupChannel): Boolean =
    channel.myPushTriggerOption != GroupChannel.PushTriggerOption.OFF
