/*
 * Wraps an SDK message whose type the app cannot show. It copies the message's text, sender id and
 * message id when it is built, then keeps each value in a private field of its own. The getters
 * and setters read and write only these fields, so the wrapper never sees later changes to the
 * wrapped message. The sender model, names, state and link preview stay null until a caller sets
 * them.
 */
package com.app.dream11.chat.models

import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.sendbird.android.message.BaseMessage
import o.LinkPreview

/**
 * A message whose custom type the app doesn't support; the chat shows it as unsupported, with
 * its sender's id and no sender model, preview or text of its own.
 */
class UnsupportedMessage(baseMessage: BaseMessage) : BaseChatMessage(baseMessage), IUnsupportedMessages {
    private var text: String = baseMessage.message
    private var state: ChatMessageState? = null
    private var chatSender: IChatUser? = null
    /**
     * This is null when the message has no sender, as the safe call allows, and getSenderId then
     * returns null.
     */
    private var senderIdentifier: String? = baseMessage.sender?.userId
    private var name: String? = null
    private var teamName: String? = null
    private var preview: LinkPreview? = null
    /**
     * This is fixed when the wrapper is built, from the numeric message id. For example, id 42
     * gives "42". It has no setter.
     */
    private val localId: String = baseMessage.messageId.toString()

    override fun getMessage(): String = text
    override fun setMessage(message: String) { text = message }
    override fun getMessageState(): ChatMessageState? = state
    override fun setMessageState(messageState: ChatMessageState?) { state = messageState }
    override fun getSender(): IChatUser? = chatSender
    override fun setSender(sender: IChatUser?) { chatSender = sender }
    override fun getSenderId(): String? = senderIdentifier
    override fun setSenderId(senderId: String?) { senderIdentifier = senderId }
    override fun getSenderName(): String? = name
    override fun setSenderName(senderName: String?) { name = senderName }
    override fun getSenderTeamName(): String? = teamName
    override fun setSenderTeamName(senderTeamName: String?) { teamName = senderTeamName }
    override fun getLocalId(): String = localId
    override fun getLinkPreview(): LinkPreview? = preview
    override fun setLinkPreview(linkPreview: LinkPreview?) { preview = linkPreview }
}
