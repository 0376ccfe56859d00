/*
 * Lambda that returns a group channel's message chunk property.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

internal val ChannelMessageChunk = { it: GroupChannel -> it.messageChunk }
