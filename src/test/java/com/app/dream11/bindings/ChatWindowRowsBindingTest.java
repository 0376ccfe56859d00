/*
 * Checks that each row BaseChatWindowVM.getBindingPair picks can be inflated and bound to its
 * ChatMessageVM. The pair's second value is the layout id handed to DataBindingUtil.inflate. Its
 * first value is the variable id that setVariable must accept. One text message is wrapped twice,
 * as another user's and as the user's own, and each row must show the text somewhere in its tree.
 * An admin notice must resolve to ChatMessageTextBindingImpl and show its text. The recursive
 * shows() helper does the tree search.
 */
package com.app.dream11.bindings;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.models.ChatAdminMessage;
import com.app.dream11.chat.models.ChatUser;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.sendbird.android.message.AdminMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import kotlin.Pair;
import o.ResourceProvider;

/**
 * The chat window picks each message's row by an alias of chat_layouts.xml; the row inflates with its
 * binding under that alias and shows the message, for another user's text, the user's own and an admin notice.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatWindowRowsBindingTest {

    @Test
    public void textRowsPickedByTheWindowBindTheirMessage() {
        Context context = RuntimeEnvironment.getApplication();
        ResourceProvider resources = new ResourceProvider(context);
        UserMessage sent = new UserMessage(3L, "group-1", "See you at the match", new User("ravi", "Ravi", "", new HashMap<>()));
        TextMessage message = new TextMessage(sent, new ChatUser(sent.getSender(), null, null, false), null, null);
        // The window view model is only asked to choose rows, so both of its constructor arguments
        // are null.
        BaseChatWindowVM window = new BaseChatWindowVM(null, null);

        ChatMessageVM other = new ChatMessageVM(message, resources);
        ChatMessageVM own = new ChatMessageVM(message, resources);
        // This flag is the only difference between the two view models, so any change in the
        // chosen row comes from it.
        own.setSentBySelf(true);
        for (ChatMessageVM vm : new ChatMessageVM[] {other, own}) {
            // getBindingPair returns (variable id, layout id): row.getSecond() is inflated, and
            // row.getFirst() names the variable the message is bound to.
            Pair<Integer, Integer> row = window.getBindingPair(vm);
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), row.getSecond(), null, false);
            // setVariable returns false when the binding has no variable with that id, so this
            // assertion catches a pair whose variable id does not belong to its layout.
            assertTrue(binding.setVariable(row.getFirst(), vm));
            binding.executePendingBindings();
            // The text may sit in any descendant, so the whole tree is searched instead of one
            // named view.
            assertTrue(shows(binding.getRoot(), "See you at the match"));
        }

        // An admin message that is neither a join nor a leave takes the negative admin row.
        ChatMessageVM notice = new ChatMessageVM(new ChatAdminMessage(new AdminMessage(4L, "group-1", "Chat paused", "{}")), resources);
        Pair<Integer, Integer> row = window.getBindingPair(notice);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), row.getSecond(), null, false);
        // Checks both the concrete binding class of the admin row and that it accepts the view
        // model. Because && short-circuits, setVariable is skipped if the class is wrong.
        assertTrue(binding instanceof o.ChatMessageTextBindingImpl && binding.setVariable(row.getFirst(), notice));
        binding.executePendingBindings();
        assertTrue(shows(binding.getRoot(), "Chat paused"));
    }

    /**
     * True when this view or any descendant is a TextView whose characters equal the string
     * exactly. For example, "Chat paused" matches a view showing "Chat paused" but not one showing
     * "Chat paused!".
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
