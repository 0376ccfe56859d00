/*
 * Wraps an SDK admin message and its template so the chat UI can treat it like other chat
 * messages. The template and the two flags are fixed at construction. Text, sender details, link
 * preview and delivery state are mutable fields that callers fill or change later through the
 * setters.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IAdminTemplateMessage;
import com.app.dream11.chat.interfaces.IChatUser;
import com.sendbird.android.message.AdminMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import o.LinkPreview;
import kotlin.jvm.internal.Intrinsics;

public final class ChatTemplateAdminMessage extends BaseChatMessage implements IAdminTemplateMessage {

    /**
     * Supplied by the caller and required; final, so it cannot be swapped after construction.
     */
    private final AdminMessageTemplate adminMessageTemplateMessage;
    /**
     * Both flags are passed in by the caller and only read back here; this class does not act on
     * them.
     */
    private final boolean shouldShowPush;
    private final boolean isAutomaticContestAdminMessage;
    private String message;
    /**
     * The sender fields start null and nothing here fills them, so they stay null until a caller
     * uses the setters.
     */
    private String senderName;
    private String senderId;
    private String senderTeamName;
    private final String localId;
    private IChatUser sender;
    private LinkPreview linkPreview;
    private ChatMessageState messageState;


    public ChatTemplateAdminMessage(AdminMessage message, AdminMessageTemplate adminMessageTemplateMessage, boolean shouldShowPush, boolean isAutomaticContestAdminMessage) {
        super(message);

        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(adminMessageTemplateMessage, "adminMessageTemplateMessage");

        this.adminMessageTemplateMessage = adminMessageTemplateMessage;
        this.shouldShowPush = shouldShowPush;
        this.isAutomaticContestAdminMessage = isAutomaticContestAdminMessage;

        // The text is read once from the SDK message; later setMessage calls change only this
        // field.
        this.message = message.getMessage();
        this.localId = "";
        // Every instance starts as SENT whatever the SDK message's sending status is, unlike the
        // file and text wrappers, which map that status.
        this.messageState = ChatMessageState.SENT;
    }

    /**
     * Takes a bit mask: when bit value 8 is set, isAutomaticContestAdminMessage is forced to false
     * whatever was passed, so i = 8 with true gives false and i = 0 with true keeps true. The
     * marker argument is ignored.
     */
    public ChatTemplateAdminMessage(AdminMessage message, AdminMessageTemplate adminMessageTemplateMessage, boolean shouldShowPush, boolean isAutomaticContestAdminMessage, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(message, adminMessageTemplateMessage, shouldShowPush, ((i & 8) != 0 ? false : isAutomaticContestAdminMessage));
    }


    @Override
    public AdminMessageTemplate getAdminMessageTemplateMessage() {
        return this.adminMessageTemplateMessage;
    }

    @Override
    public boolean getShouldShowPush() {
        return this.shouldShowPush;
    }

    @Override
    public boolean isAutomaticContestAdminMessage() {
        return this.isAutomaticContestAdminMessage;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public String getSenderId() {
        return senderId;
    }

    @Override
    public void setSenderId(String s) {
        senderId = s;
    }

    @Override
    public String getSenderTeamName() {
        return senderTeamName;
    }

    @Override
    public void setSenderTeamName(String s) {
        senderTeamName = s;
    }


    @Override
    public String getLocalId() {
        return localId;
    }

    @Override
    public IChatUser getSender() {
        return sender;
    }

    @Override
    public void setSender(IChatUser chatUser) {
        this.sender = chatUser;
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
    public ChatMessageState getMessageState() {
        return messageState;
    }

    @Override
    public void setMessageState(ChatMessageState chatMessageState) {
        // A null argument throws before the field changes, so getMessageState cannot return null
        // after a set.
        Intrinsics.checkNotNullParameter(chatMessageState, "<set-?>");
        this.messageState = chatMessageState;
    }


}
