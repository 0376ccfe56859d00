/*
 * Adapts an SDK user message into the app's chat message model. The constructor reads sender id,
 * nickname, text, request id and sending status once from the SDK message and keeps them as
 * mutable fields. The link preview, reply target and app-side sender come from the caller. Setters
 * change only these stored values, never the SDK message.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.user.User;

import o.LinkPreview;
import kotlin.jvm.internal.Intrinsics;

public class TextMessage extends BaseChatMessage implements ITextMessage {
    private LinkPreview linkPreview;
    private ReplyMessage parentMessage;
    private IChatUser sender;
    private String senderId;
    private String message;
    private String senderName;
    private String senderTeamName;
    private final String localId;
    private ChatMessageState messageState;

    /**
     * The link preview and parent message may be null. The SDK message and the app-side sender are
     * required and are checked after the base constructor has run.
     */
    public TextMessage(UserMessage userMessage, IChatUser messageSender, LinkPreview linkPreview, ReplyMessage parentMessage) {
        super(userMessage);
        Intrinsics.checkNotNullParameter(userMessage, "userMessage");
        Intrinsics.checkNotNullParameter(messageSender, "messageSender");

        this.linkPreview = linkPreview;
        this.parentMessage = parentMessage;
        this.sender = messageSender;

        // The sender id, name and team name are null when the SDK message has no sender; the name
        // and team name both start as the nickname.
        User user = userMessage.getSender();
        this.senderId = user != null ? user.getUserId() : null;

        // Unlike the file wrapper, this takes the text from the SDK message itself rather than
        // from an argument.
        this.message = userMessage.getMessage();

        user = userMessage.getSender();
        this.senderName = user != null ? user.getNickname() : null;

        user = userMessage.getSender();
        this.senderTeamName = user != null ? user.getNickname() : null;

        // The request id becomes the local id, fixed for this object's life. The state below can
        // change later, for example from PENDING to SENT through setMessageState.
        this.localId = userMessage.getRequestId();
        this.messageState = MessageRequestStateKt.getMessageState(userMessage,userMessage.getSendingStatus());
    }

    @Override
    public LinkPreview getLinkPreview() {
        return this.linkPreview;
    }

    @Override
    public void setLinkPreview(LinkPreview chatLinkPreview) {
        this.linkPreview = chatLinkPreview;
    }

    @Override
    public ReplyMessage getParentMessage() {
        return this.parentMessage;
    }

    @Override
    public void setParentMessage(ReplyMessage iChatReplyMessage) {
        this.parentMessage = iChatReplyMessage;
    }

    @Override
    public IChatUser getSender() {
        return this.sender;
    }

    @Override
    public void setSender(IChatUser chatUser) {
        this.sender = chatUser;
    }

    @Override
    public String getSenderId() {
        return this.senderId;
    }

    @Override
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getSenderName() {
        return this.senderName;
    }


    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public String getSenderTeamName() {
        return this.senderTeamName;
    }


    @Override
    public void setSenderTeamName(String senderTeamName) {
        this.senderTeamName = senderTeamName;
    }

    @Override
    public String getLocalId() {
        return this.localId;
    }

    @Override
    public ChatMessageState getMessageState() {
        return messageState;
    }

    @Override
    public void setMessageState(ChatMessageState chatMessageState) {
        // A null state throws, so the state field never holds null.
        Intrinsics.checkNotNullParameter(chatMessageState, "<set-?>");
        this.messageState = chatMessageState;
    }
}
