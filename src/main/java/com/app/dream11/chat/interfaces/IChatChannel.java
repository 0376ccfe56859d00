/*
 * Declares one chat channel for the chat screens, built on Sendbird SDK types. Server work such as
 * sending, paging, joining, muting and reactions returns RxJava Observables that the caller
 * subscribes to. Getters such as the name, the unread count and the draft return their values at
 * once. Message pages come back as lists of IMessage, and getChatDataEvents pushes further
 * ChatData batches as they happen.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.helpers.ChatData;
import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.MuteInfo;
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.ReactionEvent;
import com.sendbird.android.user.query.MemberListQuery;

import java.util.List;

import common.ContestInfoData;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * A chat channel as the chat screens use it: its messages, members and settings.
 */
public interface IChatChannel {
    Observable<Boolean> initializeChannel();

    /**
     * The resetPageWindow and shouldFetchCustomPayload flags recur on the paging calls below, and
     * each of these calls emits its page as a List of IMessage.
     */
    Observable<List<IMessage>> fetchInitialMessages(boolean resetPageWindow, boolean shouldFetchCustomPayload);

    /**
     * parentMessageId is a String while IMessage.getMessageId is a long, so a reply must pass its
     * parent's id as text.
     */
    Observable<ChatChannelMessageEvent> sendTextMessage(String message, ContestInfoData contestCardData, String customType, String parentMessageId);

    Observable<ChatChannelMessageEvent> sendFileMessage(String filePath, String fileName, String customImageData, String fileType, String parentMessageId);

    Observable<ChatChannelMessageEvent> sendContestToGroup(ChatContestCard contestCardData, boolean isRematch, boolean isChallenge);

    /**
     * Unlike the send calls, the share calls emit only a Boolean, not a ChatChannelMessageEvent.
     */
    Observable<Boolean> shareTextMessageToGroup(String message, ContestInfoData contestInfoData);

    ISendbirdDataExtractor getSendBirdDataExtractor();

    Observable<Boolean> shareFileMessageToGroup(String filePath, String fileName, String customImageData, String fileType);

    /**
     * The base is a long like IMessage.getMessageId, so a loaded message's id can be passed
     * straight in as the point to page from.
     */
    Observable<List<IMessage>> getMessagesBeforeTime(long baseMessageId, boolean resetPageWindow, boolean shouldFetchCustomPayload);

    Observable<List<IMessage>> getMessagesAfterTime(long baseMessageId, boolean shouldFetchCustomPayload);

    Observable<List<IMessage>> fetchPreviousSucceededMessages(long operationStartTime, boolean shouldFetchCustomPayload);

    Observable<List<IMessage>> fetchNextMessages(long messageId, boolean shouldFetchCustomPayload);

    Observable<List<IMessage>> fetchMessagesChanges(long operationStartTime, boolean shouldFetchCustomPayload);

    Observable<List<IMessage>> getPreviousAndNextMessages(long baseMessageId, boolean shouldFetchCustomPayload);

    /**
     * Returns nothing and gives the caller no result stream to watch.
     */
    void sendTypingEvent(boolean isTyping);

    String getChannelUrl();

    String getChannelName();

    String getChannelProfileUrl();

    String getChannelDescription();

    String getChannelType();

    String getInvitationUrl();

    long createdAt();

    int getUnreadMessageCount();

    void markMessagesAsRead();

    boolean isPushEnabled();

    Observable<Boolean> setPushPreference(boolean enabled);

    IMessage getLastMessage();

    int getMemberCount();

    int getParticipantCount();

    /**
     * Paging takes the app's IChatGroupMemberList, whereas getParticipantListQuery hands out
     * Sendbird's own MemberListQuery.
     */
    Observable<List<IGroupUser>> getParticipantListPagination(IChatGroupMemberList query);

    MemberListQuery getParticipantListQuery();

    List<IGroupUser> getMembers(int count);

    Observable<IGroupUser> getGroupMemberInfo(String userId, String teamName);

    Observable<Boolean> joinChannel();

    Observable<Boolean> leaveGroup();

    boolean hasUserJoinedThisGroup();

    Observable<Boolean> removeUser(String userId, String reason, int seconds);

    void destroyChannel();

    Observable<Boolean> refresh();

    boolean isGroupChannel();

    boolean isUserOperator();

    boolean isGroupFrozen();

    Observable<Boolean> freezeChannel();

    Observable<Boolean> unfreezeChannel();

    boolean isUserMuted();

    Observable<MuteInfo> getCurrentUserMuteInfo();

    String getDraftedMessage();

    void setMessageDraft(String message);

    int getMessageResultPageSize();

    int getPrevNextMessagseResultSize();

    /**
     * A PublishSubject sends only the ChatData pushed after a subscriber joins, so a screen must
     * subscribe before the batches it needs arrive.
     */
    PublishSubject<ChatData> getChatDataEvents();

    Observable<ChatChannelMessageEvent> sendGiphyGifStickerMediaMessage(String giphyMediaId, String mediaType, String mediaUrl, int width, int height, String caption);

    /**
     * Reactions take the Sendbird BaseMessage, which an IMessage exposes through
     * getSendbirdBaseMessage.
     */
    Observable<ReactionEvent> addMessageReaction(BaseMessage message, String reactionKey);

    Observable<ReactionEvent> removeMessageReaction(BaseMessage message, String reactionKey);
}
