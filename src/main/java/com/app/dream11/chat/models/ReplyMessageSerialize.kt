package com.app.dream11.chat.models

import com.app.dream11.chat.ChatFeatureContants

/** The reply's payload as a message carries it (ReplyMessageKt.serialize, as an extension). */
fun ReplyMessage.serialize(): String? = ChatFeatureContants.serializeReplyMessage(this)
