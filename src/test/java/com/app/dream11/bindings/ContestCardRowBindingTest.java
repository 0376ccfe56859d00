/*
 * Parses a contest card from a JSON fixture with Gson and wraps it in a contest card chat message
 * whose live-data source is Observable.never(). The message is then bound into whatever row
 * BaseChatWindowVM picks. One test checks the row class and the shown fields for another user's
 * message, the user's own message and an automatic admin message carrying the same card. The other
 * test checks that the card reports itself attached only while its row's view is attached to a
 * window. bindRow repeats the list's inflate-and-bind step, and findCard finds the nested card
 * binding anywhere in the row.
 */
package com.app.dream11.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.models.AdminMessageTemplate;
import com.app.dream11.chat.models.ChatAutomaticContestCard;
import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.ChatContestCardMessage;
import com.app.dream11.chat.models.ChatUser;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11Pro.R;
import com.google.gson.Gson;
import com.sendbird.android.message.AdminMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import io.reactivex.Observable;
import kotlin.Pair;
import o.AdminMessageBindingImpl;
import o.DynamicChatContestCardBinding;
import o.ResourceProvider;
import o.SelfContestCardMessageBinding;
import o.OtherContestCardMessageBindingImpl;

/**
 * A contest shared in the chat window: the window picks the contest card row for another user's
 * message (with the sender's name) and for the user's own, and the row's card shows the contest's
 * name, sport and prize pool label, with its placeholders showing while the card's live data loads;
 * an automatic contest message shows the admin's title over the same card.
 */
@RunWith(RobolectricTestRunner.class)
public class ContestCardRowBindingTest {

    /**
     * Fixture read by Gson into ChatContestCard; the assertions draw on its contestName and
     * sportDisplayName.
     */
    private static final String CARD = "{\"match\":{\"roundStartTime\":\"2030-01-01T10:00:00.000Z\",\"tour\":{\"tourId\":9,"
            + "\"tourName\":\"World Cup\"},\"wlsSlug\":\"cricket\",\"wlsId\":\"1\",\"sportDisplayName\":\"Cricket\",\"matchId\":5,"
            + "\"squadList\":[{\"id\":1,\"shortTeamName\":\"IND\",\"flag\":\"\"},{\"id\":2,\"shortTeamName\":\"AUS\",\"flag\":\"\"}],"
            + "\"contestCardMetaInfo\":{\"id\":\"77\",\"inviteCode\":\"ABC\",\"contestName\":\"Office League\",\"entryFee\":49.0,"
            + "\"prizePoolDisplayText\":\"1,000\",\"contestSize\":10,\"entryFeeDisplayText\":\"49\",\"type\":\"private\","
            + "\"category\":\"PAID\",\"isMultiEntry\":false,\"isConfirmed\":true,\"prizeAmount\":1000.0,\"isFlexible\":false}}}";

    @Test
    public void contestCardsShowInTheirRows() {
        Context context = RuntimeEnvironment.getApplication();
        ResourceProvider resources = new ResourceProvider(context);
        UserMessage sent = new UserMessage(7L, "group-1", "", new User("asha", "Asha", "", new HashMap<>()));
        // Gson fills fields by matching JSON keys. A ChatContestCard field whose key no longer
        // matches stays at its default, and the text assertions below fail.
        ChatContestCard card = new Gson().fromJson(CARD, ChatContestCard.class);
        // The lambda supplies the card's live data for a contest. Observable.never() emits nothing
        // and does not complete, so the card stays in its loading state for the whole test.
        ChatContestCardMessage message = new ChatContestCardMessage(sent, new ChatUser(sent.getSender(), null, null, false), null,
                card, contest -> Observable.never());

        // This view model is not marked as sent by self, so the window picks the other-user
        // contest row, which has a sender name view.
        ViewDataBinding otherRow = bindRow(context, new ChatMessageVM(message, resources));
        assertTrue(otherRow instanceof OtherContestCardMessageBindingImpl);
        assertEquals("Asha", ((OtherContestCardMessageBindingImpl) otherRow).senderNameView.getText().toString());
        DynamicChatContestCardBinding otherCard = findCard(otherRow.getRoot());
        assertEquals("Office League", otherCard.contestNameText.getText().toString());
        assertEquals("Cricket", otherCard.slugText.getText().toString());
        // The expected label is read from resources rather than written out, so the check holds
        // whatever that string resource contains.
        assertEquals(context.getString(R.string.jackpot), otherCard.prizePoolLabel.getText().toString());
        // nothing fetched yet: the placeholders show
        assertEquals(View.VISIBLE, otherCard.dataShellLoaderTop.getRoot().getVisibility());

        ChatMessageVM own = new ChatMessageVM(message, resources);
        // Marking the message as self-sent moves the window's choice to the self contest card
        // binding, which still embeds the same card.
        own.setSentBySelf(true);
        ViewDataBinding ownRow = bindRow(context, own);
        assertTrue(ownRow instanceof SelfContestCardMessageBinding);
        assertEquals("Office League", findCard(ownRow.getRoot()).contestNameText.getText().toString());

        // the automatic contest message: the admin's title over the same card
        ChatAutomaticContestCard automatic = new ChatAutomaticContestCard(new AdminMessage(8L, "group-1", "", ""),
                new AdminMessageTemplate("Your league is live", null, null, null, null), false, card, contest -> Observable.never());
        // The automatic card is wrapped in ChatMessageVM like any other message, and
        // getBindingPair routes it to the admin message row, which shows the template's title.
        ViewDataBinding adminRow = bindRow(context, new ChatMessageVM(automatic, resources));
        assertTrue(adminRow instanceof AdminMessageBindingImpl);
        assertEquals("Your league is live", ((AdminMessageBindingImpl) adminRow).titleView.getText().toString());
        assertEquals("Office League", findCard(adminRow.getRoot()).contestNameText.getText().toString());
    }

    @Test
    public void aContestCardIsAttachedOnlyWhileItsRowIsInTheWindow() {
        Context context = RuntimeEnvironment.getApplication();
        UserMessage sent = new UserMessage(7L, "group-1", "", new User("asha", "Asha", "", new HashMap<>()));
        ChatContestCardMessage message = new ChatContestCardMessage(sent, new ChatUser(sent.getSender(), null, null, false), null,
                new Gson().fromJson(CARD, ChatContestCard.class), contest -> Observable.never());
        ChatMessageVM vm = new ChatMessageVM(message, new ResourceProvider(context));
        // The row is bound before it is attached, so the attached flag must come from the view
        // entering and leaving a window, not from binding.
        ViewDataBinding row = bindRow(context, vm);

        // A set-up Robolectric activity provides a window; making the row its content view
        // attaches the row, which should raise the card's attached flag.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(row.getRoot());
        assertTrue(vm.getChatDynamicContestCard().isAttached());
        ((ViewGroup) row.getRoot().getParent()).removeView(row.getRoot());
        // Once the row is removed from its parent it is detached, and the flag must fall back to
        // false.
        assertFalse(vm.getChatDynamicContestCard().isAttached());
    }

    /** The row the chat window picks for the message, inflated and bound as its list does. */
    private static ViewDataBinding bindRow(Context context, ChatMessageVM vm) {
        // A fresh window view model with null arguments is enough, because only row selection is
        // used.
        Pair<Integer, Integer> row = new BaseChatWindowVM(null, null).getBindingPair(vm);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), row.getSecond(), null, false);
        // The setVariable result is not checked here; a mismatched variable id shows up as failing
        // text assertions in the callers instead.
        binding.setVariable(row.getFirst(), vm);
        // Applies the bindings now so callers can read view text straight away.
        binding.executePendingBindings();
        return binding;
    }

    /**
     * Depth-first search that returns the first view whose data binding is a
     * DynamicChatContestCardBinding, or null. getBinding returns a binding only for a bound
     * layout's root view, so the search stops at the included card's root.
     */
    private static DynamicChatContestCardBinding findCard(View view) {
        if (DataBindingUtil.getBinding(view) instanceof DynamicChatContestCardBinding) {
            return DataBindingUtil.getBinding(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DynamicChatContestCardBinding card = findCard(((ViewGroup) view).getChildAt(i));
                if (card != null) {
                    return card;
                }
            }
        }
        return null;
    }
}
