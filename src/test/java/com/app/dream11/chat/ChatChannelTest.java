/*
 * Robolectric tests of the chat channel wrappers over the Sendbird client. Each test signs in
 * through SendbirdChat.connect and creates group channels with createChannel. It then wraps them
 * with ChatFeatureContants.getChannelFromGroupChannel or a query class, passing the Extractor that
 * maps SDK messages, users and members to the app's models. send subscribes to sendTextMessage and
 * idles the main looper so the pending event and then the sent or error event are collected.
 * Calling signIn with another user id changes who isMe, operator checks and unread counts apply
 * to, so several tests sign in as another member and back.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.chat.groups.ChannelData;
import com.app.dream11.chat.groups.GroupListQuery;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IGroupUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.interfaces.IOneToOneChatChannel;
import com.app.dream11.chat.models.ChatAdminMessage;
import com.app.dream11.chat.models.ChatMessageState;
import com.app.dream11.chat.models.ChatUser;
import com.app.dream11.chat.models.FileMessage;
import com.app.dream11.chat.models.GroupUser;
import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.chat.reaction.ChatReactionData;
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent;
import com.app.dream11.chat.sendbird.MessageEvent;
import com.app.dream11.model.ErrorModel;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.channel.query.MyMemberStateFilter;
import com.sendbird.android.message.AdminMessage;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.ReactionEvent;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.GroupChannelCollectionCreateParams;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.GroupChannelListQueryParams;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.observers.TestObserver;
import kotlin.Unit;

/**
 * The chat channels over the in-memory Sendbird stand-in: the chat list, a channel's messages,
 * sending, reactions, and the message rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatChannelTest {
    /**
     * Static and never reset, so every channel created in this class gets a distinct name and URL,
     * even across test methods.
     */
    private static int channelCount;
    /**
     * A new extractor per test instance, so its storage map and read list start empty in each
     * test.
     */
    private final Extractor extractor = new Extractor();

    /** Maps the SDK's objects to the app's models the way the chat feature does. */
    private static final class Extractor implements ISendbirdDataExtractor {
        /**
         * In-memory map standing behind getStringFromStorage and setStringToStorage; a missing key
         * returns null.
         */
        final Map<String, String> storage = new HashMap<>();
        /**
         * Records every channel passed to onMessageRead, in call order, so a test can check that
         * marking as read reported the channel.
         */
        final List<BaseChannel> read = new java.util.ArrayList<>();

        /**
         * Compares user ids with the signed-in user; false when nobody is connected or the user is
         * null.
         */
        private static boolean isMe(User user) {
            return SendbirdChat.getCurrentUser() != null && user != null
                    && SendbirdChat.getCurrentUser().getUserId().equals(user.getUserId());
        }

        @Override
        public IMessage getMessage(BaseMessage message) {
            // User and file messages get a ChatUser flagged with isMe, admin messages become
            // ChatAdminMessage, and any other kind maps to null.
            if (message instanceof UserMessage) {
                User sender = message.getSender();
                return new TextMessage((UserMessage) message, new ChatUser(sender, null, null, isMe(sender)), null, null);
            }
            if (message instanceof com.sendbird.android.message.FileMessage) {
                User sender = message.getSender();
                return new FileMessage((com.sendbird.android.message.FileMessage) message, "", new ChatUser(sender, null, null, isMe(sender)), null);
            }
            return message instanceof AdminMessage ? new ChatAdminMessage((AdminMessage) message) : null;
        }

        @Override
        public IChatUser getUserInfo(User chatUser) {
            return new ChatUser(chatUser, null, null, isMe(chatUser));
        }

        @Override
        public IGroupUser getGroupUser(Member member) {
            return new GroupUser(member, null, null, isMe(member));
        }

        @Override
        public ErrorModel mapErrorFromSendbird(Throwable throwable) {
            // Wraps the SDK's error so failures reach observers as an ErrorModel, which the
            // frozen-channel test asserts.
            return new ErrorModel(throwable);
        }

        @Override
        public void onMessageSent(BaseChannel groupChannel) {
        }

        @Override
        public void onMessageRead(BaseChannel groupChannel) {
            read.add(groupChannel);
        }

        @Override
        public void onGroupMuteStatusChanged(BaseChannel groupChannel) {
        }

        @Override
        public String getStringFromStorage(String key) {
            return storage.get(key);
        }

        @Override
        public void setStringToStorage(String key, String value) {
            storage.put(key, value);
        }

        @Override
        public String getEncryptedData(String plainText) {
            // Returns the input unchanged, so whatever is written through this interface reads
            // back as written.
            return plainText;
        }
    }

    @Before
    public void connect() {
        // Each test starts signed in as "me", whom createChannel makes the operator of every
        // channel it creates.
        signIn("me");
    }

    private static void signIn(String userId) {
        SendbirdChat.connect(userId, "token", (user, e) -> Unit.INSTANCE);
    }

    private static GroupChannel createChannel(String customType, boolean isPublic, String... others) {
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType(customType);
        params.setPublic(isPublic);
        // Pre-increment, so the first channel is "Group 1" with URL "channel_1".
        params.setName("Group " + (++channelCount));
        params.setChannelUrl("channel_" + channelCount);
        params.setUserIds(Arrays.asList(others));
        // "me" is made operator no matter who is signed in when the channel is created.
        params.setOperatorUserIds(Arrays.asList("me"));
        GroupChannel[] created = new GroupChannel[1];
        // The callback writes into a one-element array, and the method returns that slot directly,
        // so it returns null unless the callback has run by the time createChannel returns.
        GroupChannel.createChannel(params, (channel, e) -> {
            created[0] = channel;
            return Unit.INSTANCE;
        });
        return created[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<ChatChannelMessageEvent> send(IChatChannel channel, String text) {
        // The observer subscribes before the looper is idled, so no event is missed; values keeps
        // the events in emission order.
        TestObserver<ChatChannelMessageEvent> sent = channel.sendTextMessage(text, null, "", null).test();
        idle();
        // Index 0 is the pending event and index 1 the outcome, which the tests read by position.
        return sent.values();
    }

    @Test
    public void chatListShowsTheUsersChannelsNewestFirstAsGroupOrOneToOne() {
        GroupChannel group = createChannel("GROUP_CHAT", true, "ravi");
        GroupChannel dm = createChannel("DM", true, "asha");
        SendbirdChat.getCurrentUser().setNickname("Me XI");
        // Sending one message makes this group the most recently active channel, so it sorts first
        // in the list.
        send(new com.app.dream11.chat.sendbird.Dream11GroupChatChannel(group, extractor), "hello group");

        GroupChannelListQueryParams params = new GroupChannelListQueryParams();
        // "X" is a custom type that no channel here has; listing it changes nothing in the result.
        params.setCustomTypesFilter(Arrays.asList("GROUP_CHAT", "DM", "X"));
        // Empty channels are included, so the DM, which has no messages, still appears.
        params.setIncludeEmpty(true);
        params.setMyMemberStateFilter(MyMemberStateFilter.JOINED);
        GroupListQuery query = new GroupListQuery(SendbirdChat.createGroupChannelCollection(
                new GroupChannelCollectionCreateParams(GroupChannel.createMyGroupChannelListQuery(params))), extractor);

        // The first emission is read right after subscribing, which works only because
        // fetchGroupList emits synchronously here.
        List<IChatChannel> channels = query.fetchGroupList().test().values().get(0).getChatChannelList();

        assertEquals(group.getUrl(), channels.get(0).getChannelUrl());
        assertEquals(group.getName(), channels.get(0).getChannelName());
        assertTrue(channels.get(0).isGroupChannel());
        // The DM's position is not asserted, so it is found by URL.
        IChatChannel oneToOne = channels.stream().filter(c -> c.getChannelUrl().equals(dm.getUrl())).findFirst().get();
        assertTrue(oneToOne instanceof IOneToOneChatChannel);
        assertEquals("asha", ((IOneToOneChatChannel) oneToOne).getOpponent().getUserId());
        // The one-to-one channel is named after its opponent's user id, not the channel's own name
        // (which was "Group 2").
        assertEquals("asha", oneToOne.getChannelName());
    }

    @Test
    public void sendingAMessageShowsItPendingThenSentAndTheChannelsMessagesLoadInOrder() {
        GroupChannel group = createChannel("GROUP_CHAT", true, "ravi");
        IChatChannel channel = ChatFeatureContants.getChannelFromGroupChannel(group, extractor);

        List<ChatChannelMessageEvent> events = send(channel, "first");
        // The second send's events are not checked; it gives the reopened channel two messages to
        // order.
        send(channel, "second");

        assertEquals(MessageEvent.PENDING, events.get(0).getEvent());
        assertEquals(ChatMessageState.PENDING, events.get(0).getMessage().getMessageState());
        assertEquals(MessageEvent.MESSAGE_SENT, events.get(1).getEvent());
        assertEquals(ChatMessageState.SENT, events.get(1).getMessage().getMessageState());

        // A fresh wrapper over the same GroupChannel shows that the messages come from the
        // channel, not from the first wrapper's state.
        IChatChannel reopened = ChatFeatureContants.getChannelFromGroupChannel(group, extractor);
        // The messages come back oldest first, with the sender id read from each message.
        List<IMessage> messages = reopened.fetchInitialMessages(true, false).test().values().get(0);
        assertEquals(2, messages.size());
        assertEquals("first", messages.get(0).getMessage());
        assertEquals("second", messages.get(1).getMessage());
        assertEquals("me", messages.get(1).getSenderId());
        assertEquals("second", reopened.getLastMessage().getMessage());
    }

    @Test
    public void messagesFromAnotherMemberArriveUnreadUntilTheChannelIsMarkedRead() {
        GroupChannel group = createChannel("GROUP_CHAT", true, "ravi");
        // Switching user before wrapping makes the other member the sender of the next two
        // messages.
        signIn("ravi");
        IChatChannel ravis = ChatFeatureContants.getChannelFromGroupChannel(group, extractor);
        send(ravis, "toss won");
        send(ravis, "batting first");
        // A sender's own messages do not count as unread for them.
        assertEquals(0, ravis.getUnreadMessageCount());

        signIn("me");
        IChatChannel mine = ChatFeatureContants.getChannelFromGroupChannel(group, extractor);
        // A new wrapper for the channel, seen after switching back, counts both of the other
        // member's messages as unread.
        assertEquals(2, mine.getUnreadMessageCount());
        List<IMessage> received = mine.fetchInitialMessages(true, false).test().values().get(0);
        assertEquals(Arrays.asList("toss won", "batting first"), Arrays.asList(received.get(0).getMessage(), received.get(1).getMessage()));
        assertEquals("ravi", received.get(1).getSenderId());

        mine.markMessagesAsRead();
        assertEquals(0, mine.getUnreadMessageCount());
        // Marking as read reports the channel to the extractor exactly once.
        assertEquals(Arrays.asList(group), extractor.read);
        send(mine, "good call");
        assertEquals(0, mine.getUnreadMessageCount());
        signIn("ravi");
        // The wrapper made earlier for the other member now reports 1, so unread counts are read
        // for whoever is signed in, not fixed when the wrapper was made.
        assertEquals(1, ravis.getUnreadMessageCount());
    }

    @Test
    public void aFrozenChannelRefusesMembersButNotItsOperator() {
        GroupChannel group = createChannel("GROUP_CHAT", true, "ravi");
        IChatChannel mine = ChatFeatureContants.getChannelFromGroupChannel(group, extractor);
        assertTrue(mine.isUserOperator());
        // Freezing is allowed because the signed-in user is the channel's operator, and it emits
        // true.
        mine.freezeChannel().test().assertValue(true);

        signIn("ravi");
        IChatChannel theirs = ChatFeatureContants.getChannelFromGroupChannel(group, extractor);
        assertFalse(theirs.isUserOperator());
        // A non-operator cannot unfreeze; the failure reaches the observer as an ErrorModel
        // through mapErrorFromSendbird.
        theirs.unfreezeChannel().test().assertError(ErrorModel.class);
        List<ChatChannelMessageEvent> refused = send(theirs, "let me in");
        // The pending event still comes first; the second event is the error, and it carries the
        // message marked FAILED.
        assertEquals(MessageEvent.ERROR, refused.get(1).getEvent());
        assertEquals(ChatMessageState.FAILED, refused.get(1).getMessage().getMessageState());

        signIn("me");
        // The operator can still send to the frozen channel.
        assertEquals(MessageEvent.MESSAGE_SENT, send(mine, "still open for me").get(1).getEvent());
    }

    @Test
    public void reactionsAreAddedAndRemovedOnAMessage() {
        GroupChannel group = createChannel("GROUP_CHAT", true, "ravi");
        IChatChannel channel = ChatFeatureContants.getChannelFromGroupChannel(group, extractor);
        IMessage message = send(channel, "goal!").get(1).getMessage();
        BaseMessage sdkMessage = message.getSendbirdBaseMessage();
        // A message with no reactions gives null reaction data, not an empty list.
        assertNull(message.getReactionData(sdkMessage));

        // the server's copy takes each reaction; this client's copy takes the events, as the window applies them
        ReactionEvent added = channel.addMessageReaction(sdkMessage, "fire").test().values().get(0);
        assertEquals("fire", added.getKey());
        // applyReactionEvent reports here that the event changed this client's copy of the
        // message.
        assertTrue(sdkMessage.applyReactionEvent(added));
        signIn("ravi");
        // A second user reacting with the same key is added to the same reaction rather than
        // creating a new one.
        sdkMessage.applyReactionEvent(ChatFeatureContants.getChannelFromGroupChannel(group, extractor).addMessageReaction(sdkMessage, "fire").test().values().get(0));

        ChatReactionData data = message.getReactionData(sdkMessage);
        // getCurrentUserId reflects the user signed in when getReactionData runs, which at this
        // point is the other member.
        assertEquals("ravi", data.getCurrentUserId());
        assertEquals("fire", data.getReactionModelList().get(0).getKey());
        // The user ids keep the order in which the users reacted.
        assertEquals(Arrays.asList("me", "ravi"), data.getReactionModelList().get(0).getUserIds());

        // Removal happens while the other member is still signed in, so only their id is taken off
        // the reaction.
        sdkMessage.applyReactionEvent(ChatFeatureContants.getChannelFromGroupChannel(group, extractor).removeMessageReaction(sdkMessage, "fire").test().values().get(0));
        assertEquals(Arrays.asList("me"), message.getReactionData(sdkMessage).getReactionModelList().get(0).getUserIds());
    }

    @Test
    public void aReplyQuotesTheTextAndSenderAndSurvivesItsSerialization() {
        // A channel with no other members, since the reply only needs the sender's own message.
        GroupChannel group = createChannel("GROUP_CHAT", true);
        SendbirdChat.getCurrentUser().setNickname("Me XI");
        IMessage message = send(ChatFeatureContants.getChannelFromGroupChannel(group, extractor), "who wins?").get(1).getMessage();

        ReplyMessage reply = message.convertToReplyMessage();
        assertEquals("who wins?", reply.getMessageText());
        assertEquals("me", reply.getSenderReply().getId());
        assertEquals("Me XI", reply.getSenderReply().getNickName());
        // The round trip through the serialize and deserialize helpers must give an object equal
        // to the original, so this check depends on how ReplyMessage defines equality.
        assertEquals(reply, ChatFeatureContants.deserializeReplyMessageObject(ChatFeatureContants.serializeReplyMessage(reply)));
    }

    @Test
    public void adminMessagesSayWhoJoinedOrLeftAndKeepTheServerTextOtherwise() {
        // Three users including the signed-in "me", so the join text leads with "You" and counts
        // the other two, even though "me" is not first in the list.
        String users = "[{\"user_id\":\"ravi\",\"nickname\":\"Ravi\"},{\"user_id\":\"me\",\"nickname\":\"Me\"},{\"user_id\":\"asha\",\"nickname\":\"Asha\"}]";
        ChatAdminMessage joined = new ChatAdminMessage(new AdminMessage(1, "c", "raw", "{\"type\":\"USER_JOIN\",\"users\":" + users + "}"));
        assertEquals("You and 2 others joined", joined.getMessage());
        // A join gets message type 1, and a leave gets -1 below.
        assertEquals(1, joined.getMessageType());

        ChatAdminMessage left = new ChatAdminMessage(new AdminMessage(2, "c", "raw", "{\"type\":\"USER_LEAVE\",\"users\":[{\"user_id\":\"ravi\",\"nickname\":\"Ravi\"}]}"));
        assertEquals("Ravi left", left.getMessage());
        assertEquals(-1, left.getMessageType());

        ChatAdminMessage promoted = new ChatAdminMessage(new AdminMessage(3, "c", "raw", "{\"type\":\"USER_ROLE_CHANGE\",\"reason\":\"USER_TO_OPERATOR\",\"users\":[{\"user_id\":\"ravi\",\"nickname\":\"Ravi\"}]}"));
        assertEquals("Ravi is now a group admin", promoted.getMessage());

        // Data that is not JSON falls back to the admin message's own text.
        assertEquals("raw", new ChatAdminMessage(new AdminMessage(4, "c", "raw", "not json")).getMessage());
    }

    @Test
    public void groupMembersPageWithOperatorsFlaggedAndWithoutTheCurrentUser() {
        GroupChannel group = createChannel("GROUP_CHAT", true, "ravi", "asha");
        IChatChannel channel = ChatFeatureContants.getChannelFromGroupChannel(group, extractor);
        signIn("ravi");
        // The other member leaves while signed in as themselves, so the page below only has the
        // invited member who stayed, besides the current user.
        ChatFeatureContants.getChannelFromGroupChannel(group, extractor).leaveGroup().test().assertValue(true);
        signIn("me");

        // The pagination takes a query built from this channel's own participant query together
        // with the extractor.
        List<IGroupUser> members = channel.getParticipantListPagination(
                new com.app.dream11.chat.groups.GroupMemberListQuery(channel.getParticipantListQuery(), extractor)).test().values().get(0);

        // The current user is left out of the page, so it holds one member even though the
        // participant count is 2.
        assertEquals(1, members.size());
        assertEquals("asha", members.get(0).getUserId());
        // Only "me" was made operator, so the remaining member is not flagged as admin.
        assertFalse(members.get(0).isAdmin());
        assertEquals(2, channel.getParticipantCount());
    }

    @Test
    public void membersDraftsAndPushPreferenceArePerChannel() {
        // A private channel, so the users named here are invited rather than joined.
        GroupChannel group = createChannel("GROUP_CHAT", false, "ravi", "asha");
        IChatChannel channel = ChatFeatureContants.getChannelFromGroupChannel(group, extractor);

        // A limit of 2 returns two members, and 0 returns all three, while getMemberCount counts
        // only the one joined member.
        assertEquals(2, channel.getMembers(2).size());
        assertEquals(3, channel.getMembers(0).size());
        assertEquals(1, channel.getMemberCount());
        // The member at index 1 is in the invited state.
        assertTrue(channel.getMembers(0).get(1).isMemberInvited());

        channel.setMessageDraft("half a thought");
        assertEquals("half a thought", channel.getDraftedMessage());
        // Drafts are kept per channel: a newly created channel has none, so the draft set above
        // does not appear there.
        assertNull(ChatFeatureContants.getChannelFromGroupChannel(createChannel("GROUP_CHAT", true), extractor).getDraftedMessage());

        assertTrue(channel.isPushEnabled());
        // setPushPreference emits true once it succeeds, after which isPushEnabled reads false.
        channel.setPushPreference(false).test().assertValue(true);
        assertFalse(channel.isPushEnabled());
    }
}
