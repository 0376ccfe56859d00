/*
 * Robolectric tests of the group join presenter over channels created in the in-memory chat SDK. A
 * dynamic proxy serves only two chat-feature calls, a lookup that returns the given channel and
 * event tracking. Rx's io scheduler is redirected to the main thread, so each step runs when the
 * test idles the main looper. The view-event callback records every event in order, and the tests
 * read the preview, the open-chat event, the page view model and the tracked events from there.
 * The last test checks the preview limit arithmetic directly.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IGroupUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.models.ChatUser;
import com.app.dream11.chat.models.GroupUser;
import com.app.dream11.chat.presenters.GroupJoinPresenter;
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel;
import com.app.dream11.chat.viewmodels.GroupJoinVM;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.NewEvents;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.ViewEvent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.Unit;

/**
 * The group join sheet's presenter over a channel of the in-memory Sendbird stand-in: an invite to
 * a group the user is not in shows a preview of its members, joining opens the group's chat, and an
 * invite to a group the user is in opens the chat at once.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinPresenterTest {
    /**
     * Static, so each channel created in a run gets its own name and URL even across tests.
     */
    private static int channelCount;
    /**
     * Synchronised because tracking may be called off the test thread; events are read back in the
     * order they were added.
     */
    private final List<NewEvents> tracked = java.util.Collections.synchronizedList(new ArrayList<>());
    private final List<Object> viewEvents = new ArrayList<>();

    /** The chat feature's part the presenter uses: the channel by its URL and event tracking. */
    private IChatFeature chatFeature(IChatChannel channel) {
        // The proxy throws UnsupportedOperationException for any method other than the two it
        // serves, so any other use of the feature by the presenter fails the test.
        return (IChatFeature) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IChatFeature.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getGroupById":
                            // Every lookup returns the same channel, whatever URL is asked for.
                            return Observable.just(channel);
                        case "trackChatEvents":
                            if (args[0] instanceof NewEvents) {
                                tracked.add((NewEvents) args[0]);
                                return null;
                            }
                            // The typed analytics events go through the interface's own conversion.
                            return InvocationHandler.invokeDefault(proxy, method, args);
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    /**
     * Only user mapping does real work; isMe compares against the SDK's current user, so
     * membership reflects the last connect. Storage reads return null, storage writes do nothing,
     * and encryption returns its input unchanged.
     */
    private static final class Extractor implements ISendbirdDataExtractor {
        private static boolean isMe(User user) {
            return SendbirdChat.getCurrentUser().getUserId().equals(user.getUserId());
        }

        @Override public IMessage getMessage(BaseMessage message) { return null; }
        @Override public IChatUser getUserInfo(User user) { return new ChatUser(user, null, null, isMe(user)); }
        @Override public IGroupUser getGroupUser(Member member) { return new GroupUser(member, null, null, isMe(member)); }
        @Override public ErrorModel mapErrorFromSendbird(Throwable throwable) { return new ErrorModel(throwable); }
        @Override public void onMessageSent(BaseChannel groupChannel) { }
        @Override public void onMessageRead(BaseChannel groupChannel) { }
        @Override public void onGroupMuteStatusChanged(BaseChannel groupChannel) { }
        @Override public String getStringFromStorage(String key) { return null; }
        @Override public void setStringToStorage(String key, String value) { }
        @Override public String getEncryptedData(String plainText) { return plainText; }
    }

    /** The presenter's background work runs on the main looper, in turn, when the test idles it. */
    @Before
    public void runTheBackgroundWorkOnTheMainLooper() {
        // Work the presenter schedules on io is queued on the main looper and runs only at each
        // idle, which keeps the assertions deterministic.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
    }

    @After
    public void reset() {
        // Resetting the plugins keeps the scheduler override from leaking into other test classes.
        RxJavaPlugins.reset();
    }

    /**
     * Connects as the owner, so the owner remains the current user afterwards unless the caller
     * connects again. The owner becomes the operator and, per the member counts asserted below, is
     * counted among the members.
     */
    private static GroupChannel groupOf(String owner, String... members) {
        SendbirdChat.connect(owner, "token", (user, e) -> Unit.INSTANCE);
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType("GROUP_CHAT");
        params.setPublic(true);
        // The pre-increment makes the first group number 1, and the URL uses the same number.
        params.setName("Invite group " + (++channelCount));
        params.setChannelUrl("invite_" + channelCount);
        params.setUserIds(Arrays.asList(members));
        params.setOperatorUserIds(Arrays.asList(owner));
        GroupChannel[] created = new GroupChannel[1];
        GroupChannel.createChannel(params, (channel, e) -> {
            created[0] = channel;
            return Unit.INSTANCE;
        });
        // Reading created[0] right after the call relies on the SDK invoking the callback before
        // createChannel returns; otherwise null comes back.
        return created[0];
    }

    private GroupJoinPresenter start(GroupChannel channel) {
        GroupJoinPresenter presenter = new GroupJoinPresenter(chatFeature(new Dream11GroupChatChannel(channel, new Extractor())));
        // Only the last callback, the view event, is recorded; the other callbacks do nothing.
        presenter.onResume(flowState -> { }, vm -> { }, error -> { }, message -> { }, message -> { },
                progress -> { }, viewEvents::add);
        presenter.onStart(new GroupInviteFlowState(channel.getUrl()));
        // The idle runs the presenter's lookup and its preview or open decision.
        shadowOf(Looper.getMainLooper()).idle();
        return presenter;
    }

    @Test
    public void anInviteToAnotherGroupShowsItsMembersAndJoiningOpensItsChat() {
        // Four invited users plus the owner make the five members asserted below.
        GroupChannel channel = groupOf("ravi", "asha", "dev", "kiran", "neha");
        // Reconnecting as another user makes the current user a non-member, which is the case that
        // gets a preview.
        SendbirdChat.connect("me", "token", (user, e) -> Unit.INSTANCE);

        GroupJoinPresenter presenter = start(channel);

        GroupJoinVM page = presenter.getPageVM();
        ViewEvent preview = (ViewEvent) viewEvents.get(0);
        assertEquals(GroupJoinPresenter.Companion.getMEMBER_LIST(), preview.getType());
        // Five members, so the preview shows three of them and the sheet counts the others.
        assertEquals(3, ((List<?>) preview.getData()).size());
        assertEquals(channel.getName(), page.getGroupName());
        assertEquals(5, page.getGroupMemberCount());
        assertEquals("GroupJoinPreviewLoaded", tracked.get(0).getEventName());
        assertEquals(channel.getUrl(), tracked.get(0).getPropertiesMap().get("channelUrl"));

        page.getGroupJoinHandler().onJoinRequested();
        // The join runs on the main looper, so the idle completes it before the open event is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewEvent open = (ViewEvent) viewEvents.get(1);
        assertEquals(GroupJoinPresenter.OPEN_GROUP_CHAT, open.getType());
        assertEquals(channel.getUrl(), ((GroupChatFlowState) open.getData()).getChatUrl());
        // The check reads the same channel instance the presenter joined, so the new member is
        // visible on it directly.
        assertTrue(channel.getMembers().stream().anyMatch(member -> member.getUserId().equals("me")));
        assertEquals(false, page.isLoading().get());
    }

    @Test
    public void anInviteToAGroupTheUserIsInOpensItsChatWithoutAPreview() {
        // The owner is also the current user, so the user is already a member.
        GroupChannel channel = groupOf("me", "asha");

        start(channel);

        // Exactly one event means no member-list preview was sent before the chat opened.
        assertEquals(1, viewEvents.size());
        ViewEvent open = (ViewEvent) viewEvents.get(0);
        assertEquals(GroupJoinPresenter.OPEN_GROUP_CHAT, open.getType());
        assertEquals(channel.getUrl(), ((GroupChatFlowState) open.getData()).getChatUrl());
        // No preview means the preview-loaded event is never tracked.
        assertTrue(tracked.isEmpty());
    }

    @Test
    public void thePreviewShowsEveryMemberWhenOnlyOneWouldBeLeftOver() {
        // A null channel is enough because calculateLimit needs no lookup.
        GroupJoinPresenter presenter = new GroupJoinPresenter(chatFeature(null));
        // Four members with a limit of three: all of them (-1), rather than three and "+1".
        assertEquals(-1, presenter.calculateLimit(4, 3));
        // Five members with a limit of three leave two over, so the limit itself, 3, is used.
        assertEquals(3, presenter.calculateLimit(5, 3));
        // With two members, which is fewer than the limit, the result is still the limit, 3.
        assertEquals(3, presenter.calculateLimit(2, 3));
    }
}
