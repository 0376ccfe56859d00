package com.app.dream11.chat.chatlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.dream11.WebViewerActivity;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.FlowState;
import com.app.dream11.offer.MyPromotionView;
import com.app.dream11.utils.FlowStates;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.KeyValueStorage;
import kotlin.Unit;
import o.ChatListBannerBinding;
import o.ChatListBinding;
import o.PromotionBannerAdapter;

/**
 * The chat tab as the home shows it (the React chat tab puts ChatListFragment in the home under
 * its class name): on start its presenter connects the chat feature and lists the user's chats
 * from the Sendbird stand-in, a row each
 * (after the pending requests and the banner, before the suggested people), and a group the user is
 * not in stays out.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListJobTest {
    /** Set before the test's application is made: its start-up builds the app's clients with the URLs of that moment. */
    private static int port;

    @org.junit.BeforeClass
    public static void pointTheAppAtTheServer() throws java.io.IOException {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + port + "/");
        System.setProperty("api.graphqlUrl", "http://127.0.0.1:" + port + "/graphql");
    }

    @org.junit.AfterClass
    public static void forgetTheServer() {
        System.clearProperty("api.baseUrl");
        System.clearProperty("api.graphqlUrl");
    }

    @Test
    public void theChatTabListsTheUsersChatsWithARowEach() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        SendbirdChat.connect("ravi", "token", (user, e) -> Unit.INSTANCE);
        createGroup("list_weekend_league", "Weekend league", "nisha", "asha");
        createGroup("list_office_cricket", "Office cricket", "nisha", "dev");
        createGroup("list_other_league", "Other league", "kiran");
        SendbirdChat.connect("nisha", "token", (user, e) -> Unit.INSTANCE);
        // the chat user the app signed in as
        DataHolderFactory.getInstance().getProvider().getDevice().getStorageProvider().getStorage()
                .setString("sb_user_id", "nisha");

        // as the React chat tab makes it (NativeFrameLayout.createChatList)
        ChatListFragment chatList = new ChatListFragment();
        FlowState flowState = new FlowState(FlowStates.CHAT_GROUP_LIST);
        flowState.putExtra("isFromChatWindowDeeplink", false);
        chatList.setFlowState(flowState);
        home.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, chatList, ChatListFragment.class.getSimpleName())
                .commitNow();

        // the list loads on a worker thread and is shown on the main one
        List<String> names = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 5000; names.size() < 2 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            names.clear();
            for (ChatListItemVM item : chatList.getPresenter().getPageVM().getChatListLiveVM().chatList()) {
                names.add(item.getGroupName());
            }
        }
        assertEquals(2, names.size());
        assertTrue(names.containsAll(Arrays.asList("Weekend league", "Office cricket")));

        // the list view holds the pending requests and the banner rows, a row a chat, and the suggested
        // people while five chats or fewer are listed
        PaginationRecyclerView listView = ((ChatListBinding) chatList.getRootBinding()).recyclerView;
        assertEquals(View.VISIBLE, listView.getVisibility());
        assertEquals(5, listView.getAdapter().getItemCount());

        // laid out, the list draws every row, each chat's row showing its name
        listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, listView.getChildCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < listView.getChildCount(); i++) {
            collectTexts(listView.getChildAt(i), shown);
        }
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Weekend league", "Office cricket")));

        // the start-a-chat button opens the menu sheet, a bound row an action; a tap on a row closes it
        ((ChatListBinding) chatList.getRootBinding()).fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("group_list_fab_action_dialog");
        RecyclerView rows = (RecyclerView) sheet.getView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        List<String> actions = new ArrayList<>();
        collectTexts(rows, actions);
        assertEquals(Arrays.asList("START A CHAT", "CREATE A GROUP"), actions);
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("group_list_fab_action_dialog"));
    }

    @Test
    public void aUserWithNoChatsSeesTheEmptyStateLaidOut() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        SendbirdChat.connect("meera", "token", (user, e) -> Unit.INSTANCE);
        DataHolderFactory.getInstance().getProvider().getDevice().getStorageProvider().getStorage()
                .setString("sb_user_id", "meera");
        ChatListFragment chatList = new ChatListFragment();
        FlowState flowState = new FlowState(FlowStates.CHAT_GROUP_LIST);
        flowState.putExtra("isFromChatWindowDeeplink", false);
        chatList.setFlowState(flowState);
        home.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, chatList, ChatListFragment.class.getSimpleName())
                .commitNow();

        // once the (empty) list has loaded, the empty state row is drawn with its two actions
        PaginationRecyclerView listView = ((ChatListBinding) chatList.getRootBinding()).recyclerView;
        List<String> shown = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 5000;
                !shown.contains("START A CHAT") && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            listView.layout(0, 0, 1080, 1920);
            shown.clear();
            for (int i = 0; i < listView.getChildCount(); i++) {
                collectTexts(listView.getChildAt(i), shown);
            }
        }
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("START A CHAT", "CREATE A GROUP")));
    }

    @Test
    public void theBannerRowShowsTheServersChatBannersAndATapOpensItsPage() {
        standin.StandInServer server = new standin.StandInServer();
        server.start(port);
        try {
            ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
            // once the home has fetched its client config and games, the config turns the chat banners on
            KeyValueStorage storage = DataHolderFactory.getInstance().getProvider().getDevice()
                    .getStorageProvider().getStorage();
            for (long end = System.currentTimeMillis() + 5000; (storage.getClientConfigData().isEmpty()
                    || ServiceFactory.getInstance().getProvider().getActiveGameConfig() == null)
                    && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            storage.setClientConfigData("{\"show_chat_banners\": true}");
            SendbirdChat.connect("farah", "token", (user, e) -> Unit.INSTANCE);
            storage.setString("sb_user_id", "farah");
            ChatListFragment chatList = new ChatListFragment();
            FlowState flowState = new FlowState(FlowStates.CHAT_GROUP_LIST);
            flowState.putExtra("isFromChatWindowDeeplink", false);
            chatList.setFlowState(flowState);
            home.getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, chatList, ChatListFragment.class.getSimpleName())
                    .commitNow();

            // the list's first load asks for the chat banners; the row shows the server's one
            PaginationRecyclerView listView = ((ChatListBinding) chatList.getRootBinding()).recyclerView;
            MyPromotionView banner = null;
            for (long end = System.currentTimeMillis() + 10000; (banner == null || !banner.isShown())
                    && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                listView.layout(0, 0, 1080, 1920);
                banner = ((ChatListBannerBinding) DataBindingUtil.getBinding(listView.getChildAt(1))).promotionView;
            }
            assertTrue(banner.isShown());
            PromotionBannerAdapter pages = (PromotionBannerAdapter) banner.offersViewPager.getAdapter();
            assertEquals(1, pages.getCount());
            assertEquals("Chat with your league", pages.getItems().get(0).getTitle());
            assertEquals(1, banner.offersViewPager.getChildCount());

            // a tap on the banner opens its page (an in-app link) in the web viewer
            ViewGroup page = (ViewGroup) banner.offersViewPager.getChildAt(0);
            page.getChildAt(0).performClick();
            Intent opened = null;
            for (long end = System.currentTimeMillis() + 5000; opened == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                opened = shadowOf(home).getNextStartedActivity();
            }
            assertEquals(WebViewerActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("http://127.0.0.1/chat-offers", opened.getStringExtra("url"));
        } finally {
            server.stop();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void createGroup(String url, String name, String... members) {
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType("GROUP_CHAT");
        params.setPublic(true);
        params.setName(name);
        params.setChannelUrl(url);
        params.setUserIds(Arrays.asList(members));
        GroupChannel.createChannel(params, (channel, e) -> Unit.INSTANCE);
    }
}
