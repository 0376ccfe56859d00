package com.sendbird.android.params.common

/** Which parts of a message a query asks the server to include. */
class MessagePayloadParams(
    var includeMetaArray: Boolean = false,
    var includeReactions: Boolean = false,
) {
    fun copy(
        includeMetaArray: Boolean = this.includeMetaArray,
        includeReactions: Boolean = this.includeReactions,
    ): MessagePayloadParams = MessagePayloadParams(includeMetaArray, includeReactions)

    override fun toString(): String =
        "MessagePayloadParams(includeMetaArray=$includeMetaArray, includeReactions=$includeReactions)"
}
