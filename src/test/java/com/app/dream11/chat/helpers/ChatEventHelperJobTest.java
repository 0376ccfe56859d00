package com.app.dream11.chat.helpers;

import static org.junit.Assert.assertTrue;

import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.models.ChatUser;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.ReactHomeActivity;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsFeature;
import app.EventsDatabaseHelper;
import kotlin.Unit;

/**
 * The chat window's analytics: the chat-opened event (and the typed URL-click, admin-error, report-reason, message-reported, image-upload and reaction-failure events) that ChatEventHelper tracks on the chat
 * feature (as the window's presenter does) goes through the app's analytics to the in-house event
 * service, with the group's properties, and lands in the events database when the app goes to the
 * background.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatEventHelperJobTest {
    /** No backend left running by an earlier test: the event would be posted there, not kept. */
    @org.junit.BeforeClass
    public static void noBackend() {
        System.clearProperty("api.baseUrl");
    }

    @Test
    public void theChatOpenedEventOfAGroupLandsInTheEventsDatabase() throws Exception {
        ActivityController<ReactHomeActivity> home = Robolectric.buildActivity(ReactHomeActivity.class).setup();
        SendbirdChat.connect("ravi", "token", (user, e) -> Unit.INSTANCE);
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType("GROUP_CHAT");
        params.setName("Office league");
        params.setChannelUrl("office_league");
        params.setUserIds(Arrays.asList("asha", "dev", "me"));
        GroupChannel.createChannel(params, (channel, e) -> Unit.INSTANCE);
        SendbirdChat.connect("me", "token", (user, e) -> Unit.INSTANCE);
        IChatFeature chat = ServiceFactory.getInstance().getChatFeature();
        IChatChannel channel = chat.getGroupById("office_league").blockingFirst();

        ChatEventHelper helper = new ChatEventHelper((AnalyticsFeature) chat);
        helper.setChatChannel(channel);
        helper.trackChatOpenedEvent("chat_list", false, true, null, "");
        helper.sendUrlClickEvent("https://scores.example/live", true, "group_chat");
        helper.sendGroupAdminFlowErrorEvent("make_admin", "42", "403", "not allowed");
        UserMessage sent = new UserMessage(7, "office_league", "hi", new User("asha", "asha", "", new HashMap<>()));
        TextMessage spam = new TextMessage(sent, new ChatUser(sent.getSender(), null, null, false), null, null);
        helper.trackReportCategorySelectedEvent(spam, "spam", false);
        helper.trackMessageReportedEvent(spam, "spam", true);
        helper.trackImageUploadInitiatedEvent("ONE_TO_ONE_CHAT_FLOW_STATE");
        helper.sendChatReactionFailedEvent(7L, "add", "like", "chat_window", "500", "server down");
        // a forced disconnect (sign-out) tracks the disconnected event under the logout's name, not the screen's
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
        SendbirdChat.init(e -> Unit.INSTANCE);
        // a disconnect asked while the feature is still connecting is queued, not run: wait for the connect to end
        for (long end = System.currentTimeMillis() + 10_000; ((com.app.dream11.chat.SendbirdChatFeature) chat).isConnecting() && System.currentTimeMillis() < end; ) Thread.sleep(20);
        chat.disconnectChat(true);
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
        // the helper's and the disconnect's events are tracked on the app's analytics thread, in order: a task after them runs once they are
        CountDownLatch tracked = new CountDownLatch(1);
        o.AnalyticsExecutor.execute(() -> { tracked.countDown(); return Unit.INSTANCE; });
        assertTrue(tracked.await(10, TimeUnit.SECONDS));
        home.pause().stop();

        EventsDatabaseHelper database = new EventsDatabaseHelper(RuntimeEnvironment.getApplication());
        String opened = null, urlClicked = null, adminError = null, reported = null, messageReported = null, disconnected = null, upload = null, reaction = null;
        for (long end = System.currentTimeMillis() + 10_000; (opened == null || urlClicked == null || adminError == null || reported == null || messageReported == null || disconnected == null || upload == null || reaction == null) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (String payload : payloads(database)) {
                if (payload.contains("\"eventName\":\"ChatOpened\"")) opened = payload;
                if (payload.contains("\"eventName\":\"UrlClicked\"")) urlClicked = payload;
                if (payload.contains("\"eventName\":\"GroupAdminFlowError\"")) adminError = payload;
                if (payload.contains("\"eventName\":\"ReportCategorySelected\"")) reported = payload;
                if (payload.contains("\"eventName\":\"MessageReported\"")) messageReported = payload;
                if (payload.contains("\"eventName\":\"SendbirdDisconnected\"")) disconnected = payload;
                if (payload.contains("\"eventName\":\"ChatImageUploadInitiated\"")) upload = payload;
                if (payload.contains("\"eventName\":\"ChatReactionFailed\"")) reaction = payload;
            }
        }
        assertTrue(String.valueOf(payloads(database)), opened != null && urlClicked != null && adminError != null && reported != null && messageReported != null && disconnected != null
                && upload != null && reaction != null);
        assertTrue(opened, opened.contains("\"channelUrl\":\"office_league\"")
                && opened.contains("\"channel_custom_type\":\"GROUP_CHAT\"")
                && opened.contains("\"source\":\"chat_list\""));
        assertTrue(urlClicked, urlClicked.contains("\"url\":\"https://scores.example/live\"") && urlClicked.contains("\"isGroup\":true")
                && urlClicked.contains("\"isDream11URL\":false") && urlClicked.contains("\"source\":\"group_chat\""));
        // The typed events (o.GroupAdminFlowErrorEvent, o.KeyCycleOscillator, o.CurveFit) go the same way, under their own keys.
        assertTrue(adminError, adminError.contains("\"errorCode\":403") && adminError.contains("\"other_user_id\":42")
                && adminError.contains("\"selection\":\"make_admin\"") && adminError.contains("\"source\":\"chat_window\""));
        assertTrue(reported, reported.contains("\"ReportCategory\":\"spam\"") && reported.contains("\"messageType\":\"text\"")
                && reported.contains("\"senderId\":\"asha\"") && reported.contains("\"channel_custom_type\":\"GROUP_CHAT\""));
        // a sender id that is not a number goes as -1
        assertTrue(messageReported, messageReported.contains("\"ReportCategory\":\"spam\"") && messageReported.contains("\"selection\":\"report\"")
                && messageReported.contains("\"senderId\":-1") && messageReported.contains("\"isAdmin\":true"));
        assertTrue(disconnected, disconnected.contains("\"ScreenName\":\"app_logout_event\""));
        // the image upload (its DM flow state as "DM") and the failed reaction, as the app's own events
        assertTrue(upload, upload.contains("\"source\":\"DM\"") && upload.contains("\"channelUrl\":\"office_league\"") && upload.contains("\"other_user_id\":\"-1\""));
        assertTrue(reaction, reaction.contains("\"errorCode\":\"500\"") && reaction.contains("\"reactionId\":\"like\"") && reaction.contains("\"messageId\":\"7\""));
    }

    private static List<String> payloads(EventsDatabaseHelper database) {
        List<String> payloads = new ArrayList<>();
        for (kotlin.Pair<Integer, String> row : database.getEvents()) payloads.add(row.getSecond());
        return payloads;
    }
}
