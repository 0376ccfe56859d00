package com.app.dream11.chat.helpers;

import static org.junit.Assert.assertTrue;

import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.ReactHomeActivity;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsFeature;
import app.EventsDatabaseHelper;
import kotlin.Unit;

/**
 * The chat window's analytics: the chat-opened event that ChatEventHelper tracks on the chat
 * feature (as the window's presenter does) goes through the app's analytics to the in-house event
 * service, with the group's properties, and lands in the events database when the app goes to the
 * background.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatEventHelperJobTest {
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
        CountDownLatch tracked = new CountDownLatch(1);
        o.AnalyticsExecutor.execute(() -> { tracked.countDown(); return Unit.INSTANCE; });
        assertTrue(tracked.await(10, TimeUnit.SECONDS));
        home.pause().stop();

        EventsDatabaseHelper database = new EventsDatabaseHelper(RuntimeEnvironment.getApplication());
        String opened = null;
        for (long end = System.currentTimeMillis() + 10_000; opened == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (String payload : payloads(database)) {
                if (payload.contains("\"eventName\":\"ChatOpened\"")) opened = payload;
            }
        }
        assertTrue(String.valueOf(payloads(database)), opened != null);
        assertTrue(opened, opened.contains("\"channelUrl\":\"office_league\"")
                && opened.contains("\"channel_custom_type\":\"GROUP_CHAT\"")
                && opened.contains("\"source\":\"chat_list\""));
    }

    private static List<String> payloads(EventsDatabaseHelper database) {
        List<String> payloads = new ArrayList<>();
        for (kotlin.Pair<Integer, String> row : database.getEvents()) payloads.add(row.getSecond());
        return payloads;
    }
}
