/*
 * Checks how ChatWindowMessagingHelper turns chat messages into view models and places them in a
 * BaseChatWindowVM's sectioned list. Each test builds view models through message(), which wraps a
 * UserMessage in a TextMessage and passes it to getMessageVM with a do-nothing handler and "me" as
 * the current user. The tests then feed those view models to addListOfMessages with a
 * ListDirection. That call fills window.getMessages() and records each message's creation time by
 * id in messageMap, and the tests read the result back through the sections, extraCount, getSize
 * and getMessageIndex.
 */
package com.app.dream11.chat.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.app.dream11.chat.models.ChatMessageSectionKey;
import com.app.dream11.chat.models.ChatUser;
import com.app.dream11.chat.models.ListDirection;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import common.SectionedList;
import o.ResourceProvider;

/**
 * The chat window's message list: messages go into one section a day in day order (a header row
 * each), a sender's run shows the name once and the picture once, and a message is found by its
 * time at its row on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatWindowMessagingHelperTest {
    /**
     * JUnit 4 makes a new instance for each test method, so every test starts with its own helper,
     * empty window and empty map.
     */
    private final ChatWindowMessagingHelper helper = new ChatWindowMessagingHelper();
    private final ResourceProvider resources = new ResourceProvider(RuntimeEnvironment.getApplication());
    /**
     * The window is built with both handlers null; these tests only use its message list and
     * section lookup.
     */
    private final BaseChatWindowVM window = new BaseChatWindowVM(null, null);
    /**
     * Filled by addListOfMessages with message id to creation time, as the second test checks for
     * id 3.
     */
    private final HashMap<Long, Long> messageMap = new HashMap<>();

    /**
     * Uses the default time zone with minutes, seconds and milliseconds zeroed, so at(d, 0) is
     * exactly the midnight that a day's section key holds.
     */
    private static long at(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.MARCH, day, hour, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The ChatUser is built from the message's own sender, so runs of one sender are detected from
     * the name passed in here.
     */
    private ChatMessageVM message(long id, String sender, long time) {
        UserMessage sent = new UserMessage(id, "group-1", "message " + id, new User(sender, sender, "", new HashMap<>()));
        sent.setCreatedAt(time);
        TextMessage message = new TextMessage(sent, new ChatUser(sent.getSender(), null, null, false), null, null);
        return helper.getMessageVM(message, new NoHandler(), resources, "me");
    }

    @Test
    public void messagesAreSectionedByDayInDayOrderWithAHeaderRowEach() {
        ChatMessageVM lateFirstDay = message(2, "ana", at(3, 18));
        ChatMessageVM secondDay = message(3, "ben", at(4, 9));
        ChatMessageVM earlyFirstDay = message(1, "ana", at(3, 8));

        // The input is deliberately out of time order: secondDay comes before both first-day
        // messages, and INITIAL still puts them in day and time order.
        int filled = helper.addListOfMessages(Arrays.asList(secondDay, earlyFirstDay, lateFirstDay),
                ListDirection.INITIAL, window, messageMap);

        SectionedList<ChatMessageSectionKey, ChatMessageVM> messages = window.getMessages();
        // The three messages fall on two days, and the call returns 2.
        assertEquals(2, filled);
        // extraCount counts the header rows, one per section; getSize counts only the three
        // message rows.
        assertEquals(2, messages.extraCount());
        assertEquals(3, messages.getSize());
        assertEquals(at(3, 0), messages.getSections().get(0).getKey().getSectionDate());
        assertEquals(Arrays.asList(earlyFirstDay, lateFirstDay), messages.getSections().get(0).getMessages());
        assertSame(secondDay, messages.getLastItem());
        // Rows: header, 1, 2, header, 3.
        assertEquals(4, (int) helper.getMessageIndex(messages, at(4, 9)).getFirst());
        // The second element of the pair is the view model found at that time.
        assertSame(lateFirstDay, helper.getMessageIndex(messages, at(3, 18)).getSecond());
        // A time with no message gives -1 as the row.
        assertEquals(-1, (int) helper.getMessageIndex(messages, at(5, 9)).getFirst());
    }

    @Test
    public void aSendersRunShowsTheNameOnItsFirstMessageAndThePictureOnItsLast() {
        ChatMessageVM first = message(1, "ana", at(3, 8));
        ChatMessageVM second = message(2, "ana", at(3, 9));
        helper.addListOfMessages(Arrays.asList(first, second), ListDirection.INITIAL, window, messageMap);
        ChatMessageVM live = message(3, "ana", at(3, 10));
        ChatMessageVM older = message(0, "ana", at(3, 7));

        // BOTTOM appends the live message after the run, and TOP then puts the older one in front
        // of it.
        helper.addListOfMessages(Arrays.asList(live), ListDirection.BOTTOM, window, messageMap);
        helper.addListOfMessages(Arrays.asList(older), ListDirection.TOP, window, messageMap);

        // All four are on day 3, so they share the first section, ordered by time whatever order
        // they were added in.
        assertEquals(Arrays.asList(older, first, second, live), window.getMessages().getSections().get(0).getMessages());
        // After both adds the run's flags are recomputed. Only the earliest message keeps the name
        // and only the latest keeps the picture, so first and second lose theirs.
        assertTrue(older.getShowUserTeamName());
        assertFalse(older.getShowProfilePic());
        assertFalse(first.getShowUserTeamName());
        assertFalse(second.getShowProfilePic());
        assertFalse(live.getShowUserTeamName());
        assertTrue(live.getShowProfilePic());
        assertEquals(at(3, 10), (long) messageMap.get(3L));
    }

    @Test
    public void removingTheLastMessageOfADayRemovesItsSection() {
        ChatMessageVM only = message(1, "ana", at(3, 8));
        helper.addListOfMessages(Arrays.asList(only, message(2, "ben", at(4, 8))), ListDirection.INITIAL, window, messageMap);

        // The section is looked up by a key at the day's midnight, which must match the key the
        // helper built from the message's time.
        window.getMessages().removeItem(window.getSection(new ChatMessageSectionKey(at(3, 0))), only);

        // The emptied day-3 section is dropped with its header, leaving only day 4.
        assertEquals(1, window.getMessages().extraCount());
        assertEquals(at(4, 0), window.getMessages().getSections().get(0).getKey().getSectionDate());
    }

    /**
     * getMessageVM needs an IMessageHandler; every callback here does nothing because these tests
     * never click or long-press a message.
     */
    private static final class NoHandler implements com.app.dream11.chat.viewmodels.IMessageHandler {
        @Override public void onLinkClicked(String url) { }
        @Override public void onLinkLongClicked(String url) { }
        @Override public void onContestJoinRequested(com.app.dream11.chat.models.ChatContestCard card) { }
        @Override public void onContestCardClicked(com.app.dream11.chat.models.ChatContestCard card, com.app.dream11.core.service.graphql.api.type.MatchStatus status) { }
        @Override public void onGlContestCardClicked(com.app.dream11.chat.models.ChatContestCard card, com.app.dream11.core.service.graphql.api.type.MatchStatus status) { }
        @Override public void onMessageLongClicked(ChatMessageVM vm, android.view.MotionEvent event) { }
        @Override public void onMessageDoubleTapped(ChatMessageVM vm, android.view.MotionEvent event) { }
        @Override public void trackTeamCardLoaded(com.app.dream11.chat.interfaces.IMessage message, boolean loaded) { }
        @Override public void onTeamShareCardClicked(com.app.dream11.chat.interfaces.IMessage message, String date, boolean canCreateTeam) { }
        @Override public void onGetSharedTeamClicked(com.app.dream11.chat.interfaces.IMessage message, String selection) { }
        @Override public void onAdminMessageCTAClicked(String url, String text) { }
        @Override public void onGIFLoadingResponse(String mediaId, Throwable t) { }
        @Override public void onChatImageClicked(String path, com.app.dream11.chat.interfaces.IMessage message) { }
        @Override public void onMessageReactionClicked(ChatMessageVM vm, com.app.dream11.chat.reaction.ChatReactionItemVM item) { }
        @Override public void openReactionBottomSheet(ChatMessageVM vm) { }
        @Override public void onReplyMessageClicked(String type, com.app.dream11.chat.models.ReplyMessage reply) { }
        @Override public void onGifPlayToggle(String state, String id, String clicked) { }
        @Override public void onUserProfileRequested(String userId, String teamName) { }
    }
}
