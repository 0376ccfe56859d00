/*
 * Models an admin message that carries a contest card. It keeps the template built for the
 * message, a push flag, the card itself, and a function that maps a card to an Observable of
 * DynamicContestChatCardQuery data, which callers use to fetch the card's contest data.
 * isAutomaticContestAdminMessage always reports true. The text is the admin message's own, never
 * rewritten as in ChatAdminMessage. The state starts as SENT, the local id is empty, and sender
 * fields stay null until their setters are called.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IAutomaticContestCard;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.sendbird.android.message.AdminMessage;

import o.LinkPreview;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;

public final class ChatAutomaticContestCard extends BaseChatMessage implements IAutomaticContestCard {
    private final String localId;
    private final AdminMessageTemplate adminMessageTemplateMessage;
    private final boolean shouldShowPush;
    private final ChatContestCard contestCard;
    /**
     * Supplied by the creator and only stored here; nothing in this class calls it.
     */
    private final Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> queryObservable;
    private final boolean isAutomaticContestAdminMessage;
    private ChatMessageState messageState;
    private String senderName;
    private String senderId;
    private String senderTeamName;
    private IChatUser sender;
    private LinkPreview linkPreview;
    private String message;

    public ChatAutomaticContestCard(AdminMessage message,
                                    AdminMessageTemplate adminMessageTemplateMessage, boolean shouldShowPush,
                                    ChatContestCard contestCard,
                                    Function1<? super ChatContestCard,
                                            ? extends Observable<DynamicContestChatCardQuery.Data>> queryObservable) {
        super(message);
        this.adminMessageTemplateMessage = adminMessageTemplateMessage;
        this.shouldShowPush = shouldShowPush;
        this.contestCard = contestCard;
        // The cast through a raw Function1 narrows the wildcard type to the exact field type; Java
        // generics are invariant, so a direct cast would not compile, and no check happens at run
        // time.
        this.queryObservable = (Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>>)
                (Function1) queryObservable;
        // Fixed at true for every instance; the flag lets code holding only the interface tell
        // this kind apart.
        isAutomaticContestAdminMessage = true;
        // Read from the SDK message separately from the base class, so setMessage changes only
        // this copy.
        this.message = message.getMessage();
        localId = "";
        messageState = ChatMessageState.SENT;
    }

    @Override
    public AdminMessageTemplate getAdminMessageTemplateMessage() {
        return adminMessageTemplateMessage;
    }

    @Override
    public ChatContestCard getContestCard() {
        return contestCard;
    }

    @Override
    public boolean getShouldShowPush() {
        return shouldShowPush;
    }

    @Override
    public Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable() {
        return queryObservable;
    }

    @Override
    public boolean isAutomaticContestAdminMessage() {
        return isAutomaticContestAdminMessage;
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
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public String getSenderTeamName() {
        return senderTeamName;
    }

    @Override
    public void setSenderTeamName(String senderTeamName) {
        this.senderTeamName = senderTeamName;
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
    public void setSender(IChatUser sender) {
        this.sender = sender;
    }

    @Override
    public LinkPreview getLinkPreview() {
        return linkPreview;
    }

    @Override
    public void setLinkPreview(LinkPreview linkPreview) {
        this.linkPreview = linkPreview;
    }

    @Override
    public ChatMessageState getMessageState() {
        return messageState;
    }

    @Override
    public void setMessageState(ChatMessageState messageState) {
        this.messageState = messageState;
    }
}
