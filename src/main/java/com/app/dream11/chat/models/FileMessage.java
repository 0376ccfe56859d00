/*
 * Adapts an SDK file message into the app's chat message model. The constructor reads sender id,
 * nickname, request id, file URL and sending status from the SDK message once and stores them.
 * Later setters change only these stored values. The displayed text and the app-side sender come
 * in as separate arguments rather than from the SDK message. Image detection uses the custom type
 * held by the base message.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IFileMessage;
import com.sendbird.android.user.User;

import o.LinkPreview;
import kotlin.jvm.internal.Intrinsics;

public class FileMessage extends BaseChatMessage implements IFileMessage {
    private String message;
    /**
     * The reply target, or null when this message is not a reply; the constructor stores whatever
     * the caller passes.
     */
    private ReplyMessage parentMessage;
    private IChatUser sender;
    private String senderId;
    private String senderName;
    private String senderTeamName;
    private final String localId;
    private LinkPreview linkPreview;
    private String fileUrl;
    private ChatMessageState messageState;

    public FileMessage(com.sendbird.android.message.FileMessage fileMessage, String message, IChatUser messageSender, ReplyMessage parentMessage) {
        super(fileMessage);

        Intrinsics.checkNotNullParameter(fileMessage, "fileMessage");
        Intrinsics.checkNotNullParameter(messageSender, "messageSender");

        this.message = message;
        this.parentMessage = parentMessage;
        this.sender = messageSender;

        // Each sender field is null when the SDK message has no sender. The name and team name
        // both come from the nickname, so a nickname "abc" gives "abc" for both.
        User user = fileMessage.getSender();
        this.senderId = user != null ? user.getUserId() : null;

        user = fileMessage.getSender();
        this.senderName = user != null ? user.getNickname() : null;

        user = fileMessage.getSender();
        this.senderTeamName = user != null ? user.getNickname() : null;

        // The request id becomes the local id, which stays fixed for the life of this object.
        this.localId = fileMessage.getRequestId();

        this.fileUrl = fileMessage.getUrl();
        // Converts the SDK sending status into the app's states, so SUCCEEDED becomes SENT and
        // CANCELED becomes FAILED.
        this.messageState = MessageRequestStateKt.getMessageState(fileMessage,fileMessage.getSendingStatus());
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
    public ReplyMessage getParentMessage() {
        return this.parentMessage;
    }

    @Override
    public void setParentMessage(ReplyMessage chatReplyMessage) {
        this.parentMessage = chatReplyMessage;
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
    public LinkPreview getLinkPreview() {
        return this.linkPreview;
    }

    @Override
    public void setLinkPreview(LinkPreview chatLinkPreview) {
        this.linkPreview = chatLinkPreview;
    }

    @Override
    public String getFileUrl() {
        return this.fileUrl;
    }

    @Override
    public void setFileUrl(String str) {
        this.fileUrl = str;
    }

    @Override
    public ChatMessageState getMessageState() {
        return messageState;
    }

    @Override
    public void setMessageState(ChatMessageState chatMessageState) {
        Intrinsics.checkNotNullParameter(chatMessageState, "<set-?>");
        this.messageState = chatMessageState;
    }

    @Override
    public boolean isImageFile() {
        // True only when the custom type is exactly FILE_IMAGE or FILE_IMAGE_REPLY_MESSAGE. A null
        // or any other type gives false, because areEqual compares without failing on null.
        return Intrinsics.areEqual("FILE_IMAGE", getCustomType()) || Intrinsics.areEqual("FILE_IMAGE_REPLY_MESSAGE", getCustomType());

    }
}
