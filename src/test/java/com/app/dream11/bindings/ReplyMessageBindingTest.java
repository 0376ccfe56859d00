/*
 * Rebinds one quoted-message binding with new ReplyToMessageVM instances and checks three
 * outcomes. A supported text reply shows the sender name, the text and the self sender colour. The
 * same reply marked unsupported shows the placeholder sender name from resources in the
 * unsupported colour. A null view model hides the view. First, though, it confirms that the self
 * message layout with a reply exposes its nested quote as a ReplyMessageBinding.
 */
package com.app.dream11.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.models.ReplyMessageSender;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.ReplyMessageBinding;
import o.ResourceProvider;
import shared.SelfChatMessageBinding;

/**
 * A reply in the user's own message shows the quoted message it includes: the sender and text of a
 * quote this app can show, a greyed placeholder for one it can't, and nothing without a quote.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyMessageBindingTest {

    @Test
    public void theQuotedMessageShowsItsSenderAndTextAndHidesWithoutAQuote() {
        Context context = RuntimeEnvironment.getApplication();
        ResourceProvider resources = new ResourceProvider(context);
        // the reply message includes the quote's binding (which takes its view model from the message's)
        SelfChatMessageBinding message = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.adapter_chat_message_self_with_reply_message, null, false);
        // Only the nested binding's type is checked; the assertions below use a separately
        // inflated quote layout.
        assertTrue(message.parentMessageBinding instanceof ReplyMessageBinding);
        ReplyMessageBinding quote = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_reply_parent_message_self_message_view, null, false);

        ReplyMessage reply = new ReplyMessage(1, "TEXT", "Match at 7?", null, 11L, 0L,
                new ReplyMessageSender("asha", "Asha", null, null), null, null);
        // Setting the view model as a binding variable makes every expression in the quote layout
        // read from it on the next executePendingBindings.
        quote.setParentMessageVM(new ReplyToMessageVM(reply, false, resources, null));
        quote.executePendingBindings();
        assertEquals(View.VISIBLE, quote.getRoot().getVisibility());
        assertEquals("Asha", quote.senderNameText.getText().toString());
        assertEquals("Match at 7?", quote.messageText.getText().toString());
        // Colours are read from resources, so the comparison tracks the defined colour value
        // rather than a written-out integer.
        assertEquals(ContextCompat.getColor(context, R.color.reply_sender_self), quote.senderNameText.getCurrentTextColor());

        // The reply object is changed in place and then wrapped in a new view model, so the
        // binding sees a new variable value and re-evaluates its expressions.
        reply.setSupportedReplyMessage(false);
        quote.setParentMessageVM(new ReplyToMessageVM(reply, false, resources, null));
        quote.executePendingBindings();
        assertEquals(context.getString(R.string.unsupported_reply_sender_name), quote.senderNameText.getText().toString());
        assertEquals(ContextCompat.getColor(context, R.color.reply_sender_self_unsupported),
                quote.senderNameText.getCurrentTextColor());

        // With no view model, the root's visibility resolves to GONE.
        quote.setParentMessageVM(null);
        quote.executePendingBindings();
        assertEquals(View.GONE, quote.getRoot().getVisibility());
    }
}
