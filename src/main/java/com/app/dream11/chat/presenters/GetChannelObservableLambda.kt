/*
 * Casts a group channel to IChatChannel; a failing cast throws ClassCastException.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IGroupChatChannel

internal val GET_CHANNEL_MAPPER_LAMBDA = { it: IGroupChatChannel -> it as IChatChannel }
