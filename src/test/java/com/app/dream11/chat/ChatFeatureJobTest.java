/*
 * Robolectric test of the group invite path from the home screen. It starts the home activity,
 * then creates a public group chat on the chat SDK under one user and reconnects as another user
 * who is not a member. It first checks that the chat feature from ServiceFactory resolves that
 * group by its URL. It then hands the home an invite flow state for the same URL and waits for the
 * dialog it shows. Finally, it walks the dialog's view tree until the group's name and member
 * count appear.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import kotlin.Unit;

/**
 * The app's chat feature, as the home makes it: a group invite that the home handles opens the
 * join sheet over the chat feature that ServiceFactory makes, which previews the group from the
 * Sendbird stand-in; the sheet's layout (inflated through the app's binding mapper) shows the
 * group's name and member count.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFeatureJobTest {
    @Test
    public void aGroupInviteOnTheHomeOpensTheJoinSheetWithThePreviewFromTheChatFeature() {
        // setup() drives the activity through create, start and resume, so the home can handle
        // flow states and show dialogs.
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        // Connecting as the creator first makes that user the channel's operator; the later
        // connect switches the current user to someone outside the group.
        SendbirdChat.connect("ravi", "token", (user, e) -> Unit.INSTANCE);
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType("GROUP_CHAT");
        params.setPublic(true);
        params.setName("Weekend league");
        params.setChannelUrl("weekend_league");
        // Three user ids plus the operating creator give the four members that the sheet is
        // expected to count.
        params.setUserIds(Arrays.asList("asha", "dev", "kiran"));
        params.setOperatorUserIds(Arrays.asList("ravi"));
        // The created channel is ignored here; the test reaches it later only through its URL.
        GroupChannel.createChannel(params, (channel, e) -> Unit.INSTANCE);
        SendbirdChat.connect("me", "token", (user, e) -> Unit.INSTANCE);

        IChatFeature chat = ServiceFactory.getInstance().getChatFeature();
        assertTrue(chat instanceof SendbirdChatFeature);
        // blockingFirst waits for the first emission, so the lookup is proven to work before any
        // UI is involved.
        IChatChannel channel = chat.getGroupById("weekend_league").blockingFirst();
        assertEquals("Weekend league", channel.getChannelName());

        // The flow state carries only the channel URL; the idle runs the work the home posts to
        // the main looper, so the dialog exists before it is looked up.
        home.handleFlowState(new GroupInvitePopupFlowState("weekend_league"));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        assertTrue(sheet.isShowing());
        // the preview is fetched on a worker thread and bound on the main one
        View groupName = null;
        // The loop polls for up to five seconds, idling the main looper on each pass so that a
        // result posted from the worker thread gets bound. If the text never appears, groupName
        // stays null and the next assertion fails.
        for (long end = System.currentTimeMillis() + 5000; groupName == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            groupName = findText(sheet.getWindow().getDecorView(), "Weekend league");
        }
        assertNotNull(groupName);
        // isShown is true only when the view and all of its ancestors are visible and attached,
        // which is stronger than merely finding the view.
        assertTrue(groupName.isShown());
        assertNotNull(findText(sheet.getWindow().getDecorView(), "4 members"));
    }

    /**
     * A depth-first, pre-order search that returns the first TextView whose text equals the given
     * string, or null when none matches. contentEquals compares characters, so styled CharSequence
     * text still matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
