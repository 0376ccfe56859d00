/*
 * Binds a ChatMessageVM for a text message, with no self-sent flag set, into the row
 * BaseChatWindowVM picks. It checks the concrete binding type and the three texts, and that name,
 * message and time appear in that order within one parent. The expected time comes from the
 * message's own getReadableTimestamp, so the check matches whatever format that method produces.
 */
package com.app.dream11.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.models.ChatUser;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import kotlin.Pair;
import o.ChatMessageUserBinding;
import o.ResourceProvider;

/**
 * Another user's text message in the chat window: the window picks its row (adapter_chat_message_other),
 * which shows the sender's name, the text and the message's time, each in its own view.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherUserMessageRowBindingTest {

    @Test
    public void anotherUsersMessageShowsItsSenderTextAndTime() {
        Context context = RuntimeEnvironment.getApplication();
        UserMessage sent = new UserMessage(8L, "group-1", "Match at 7?", new User("asha", "Asha", "", new HashMap<>()));
        TextMessage message = new TextMessage(sent, new ChatUser(sent.getSender(), null, null, false), null, null);
        ChatMessageVM vm = new ChatMessageVM(message, new ResourceProvider(context));

        // getBindingPair gives the variable id first and the layout id second; the layout is
        // inflated and the view model is set under that variable.
        Pair<Integer, Integer> row = new BaseChatWindowVM(null, null).getBindingPair(vm);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), row.getSecond(), null, false);
        binding.setVariable(row.getFirst(), vm);
        binding.executePendingBindings();

        assertTrue(binding instanceof ChatMessageUserBinding);
        ChatMessageUserBinding other = (ChatMessageUserBinding) binding;
        assertEquals("Asha", other.nameText.getText().toString());
        assertEquals("Match at 7?", other.messageText.getText().toString());
        // The time is compared with the message's own formatted timestamp rather than a fixed
        // string.
        assertEquals(message.getReadableTimestamp(), other.timeText.getText().toString());
        // the name heads the bubble and the time closes it
        ViewGroup bubble = (ViewGroup) other.messageText.getParent();
        assertTrue(bubble.indexOfChild(other.nameText) < bubble.indexOfChild(other.messageText));
        assertTrue(bubble.indexOfChild(other.messageText) < bubble.indexOfChild(other.timeText));
    }
}
