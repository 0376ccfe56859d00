/*
 * Declares a chat message as the screens show it, with a setter for nearly every field so the
 * message can be filled in or updated after it is made, alongside the Sendbird BaseMessage it is
 * paired with.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.ChatMessageState;
import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.reaction.ChatReactionData;
import com.sendbird.android.message.BaseMessage;

import o.LinkPreview;

/**
 * A chat message as the chat screens show it.
 */
public interface IMessage {
    String getReadableTimestamp();

    void setReadableTimestamp(String readableTimestamp);

    long getMessageTimestamp();

    void setMessageTimestamp(long messageTimestamp);

    long getMessageId();

    void setMessageId(long messageId);

    String getCustomType();

    void setCustomType(String customType);

    String getData();

    void setData(String data);

    ReplyMessage getParentMessage();

    void setParentMessage(ReplyMessage replyMessage);

    BaseMessage getSendbirdBaseMessage();

    void setSendbirdBaseMessage(BaseMessage baseMessage);

    ReplyMessage convertToReplyMessage();

    /**
     * Takes the BaseMessage as a parameter rather than reading getSendbirdBaseMessage, so the
     * caller chooses which Sendbird message the reactions come from.
     */
    ChatReactionData getReactionData(BaseMessage baseMessage);

    String getMessage();

    void setMessage(String message);

    IChatUser getSender();

    void setSender(IChatUser sender);

    String getSenderId();

    void setSenderId(String senderId);

    String getSenderName();

    void setSenderName(String senderName);

    String getSenderTeamName();

    void setSenderTeamName(String senderTeamName);

    /**
     * Has no setter, unlike the fields around it.
     */
    String getLocalId();

    LinkPreview getLinkPreview();

    void setLinkPreview(LinkPreview linkPreview);

    /**
     * One of PENDING, SENT or FAILED from ChatMessageState, tracking the message's way to the
     * server.
     */
    ChatMessageState getMessageState();

    void setMessageState(ChatMessageState messageState);
}
