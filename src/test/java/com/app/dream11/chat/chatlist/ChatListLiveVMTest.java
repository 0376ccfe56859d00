/*
 * Feeds channel events straight into a ChatListLiveVM and checks its row order and reported sizes
 * after each one. The channel helper creates a group on the process-wide chat and reads it back
 * through the app's chat feature, and names reads the rows' group names in list order. The handler
 * records each size the list reports, so the test can check how many updates came and in what
 * order.
 */
package com.app.dream11.chat.chatlist;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.app.dream11.chat.groups.ChannelData;
import com.app.dream11.chat.groups.ChannelEvent;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.core.factory.ServiceFactory;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import kotlin.Unit;
import o.ResourceProvider;

/** The chat list's rows follow the chat's channel events: new chats and new messages go to the top, a removed chat leaves. */
@RunWith(RobolectricTestRunner.class)
public class ChatListLiveVMTest {
    @Test
    public void channelEventsReorderAddAndRemoveRows() {
        // The channel helper creates groups through the connected chat, so a user is signed in
        // before either is made.
        SendbirdChat.connect("me", "token", (user, e) -> Unit.INSTANCE);
        IChatChannel league = channel("live_weekend_league", "Weekend league");
        IChatChannel office = channel("live_office_cricket", "Office cricket");
        List<Integer> sizes = new ArrayList<>();
        // The first argument yields an observable that never emits, so the rows here come only
        // from the handled events.
        ChatListLiveVM list = new ChatListLiveVM(Observable::never,
                new ResourceProvider(RuntimeEnvironment.getApplication()), false, false,
                new ChatListLiveVM.ChatListLiveHandler() {
                    @Override public void onItemClicked(ChatListItemVM item) { }
                    // One entry per update: insert league gives 1, insert office 2, the new
                    // message 2, messages read 2, remove 1, which is the list checked at the end.
                    @Override public void onListUpdate(int size) { sizes.add(size); }
                    @Override public void listScrollToTop() { }
                });

        list.handleChannelEvent(new ChannelData(Arrays.asList(league), ChannelEvent.INSERT));
        list.handleChannelEvent(new ChannelData(Arrays.asList(office), ChannelEvent.INSERT));
        // An inserted chat goes above the earlier ones, so office, inserted second, leads.
        assertEquals(Arrays.asList("Office cricket", "Weekend league"), names(list));

        list.handleChannelEvent(new ChannelData(Collections.singletonList(league), ChannelEvent.ON_NEW_MESSAGE));
        // A new message lifts its chat to the top.
        assertEquals(Arrays.asList("Weekend league", "Office cricket"), names(list));

        list.handleChannelEvent(new ChannelData(Collections.singletonList(office), ChannelEvent.MESSAGES_READ));
        // A read receipt leaves the order as it was, though it still reports a size.
        assertEquals(Arrays.asList("Weekend league", "Office cricket"), names(list));

        list.handleChannelEvent(new ChannelData(Collections.singletonList(league), ChannelEvent.REMOVE));
        assertEquals(Collections.singletonList("Office cricket"), names(list));
        assertEquals(Arrays.asList(1, 2, 2, 2, 1), sizes);
    }

    private static IChatChannel channel(String url, String name) {
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType("GROUP_CHAT");
        params.setPublic(true);
        params.setName(name);
        params.setChannelUrl(url);
        params.setUserIds(Arrays.asList("asha"));
        GroupChannel.createChannel(params, (channel, e) -> Unit.INSTANCE);
        // Waits for the chat feature's first answer for the URL, so the row wraps the app's own
        // channel type.
        return ServiceFactory.getInstance().getChatFeature().getGroupById(url).blockingFirst();
    }

    private static List<String> names(ChatListLiveVM list) {
        List<String> names = new ArrayList<>();
        for (ChatListItemVM item : list.chatList()) {
            names.add(item.getGroupName());
        }
        return names;
    }
}
