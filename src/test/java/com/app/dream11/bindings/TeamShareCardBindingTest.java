/*
 * Robolectric tests that parse a team-share card JSON with Gson into a TeamShareCardModel, then
 * wrap it with a Sendbird UserMessage in a TeamShareCardMessage and a ChatMessageVM.
 * BaseChatWindowVM.getBindingPair then picks the row's binding variable and layout. bindRow
 * inflates that layout through DataBindingUtil, sets the view model and applies bindings
 * synchronously. findCard walks the resulting view tree depth-first to reach the nested
 * TeamShareCardBinding, whose text views, visibilities and CardView colour the tests assert. Each
 * test builds its own message and view model, so the fixed CARD string is the only thing the tests
 * share.
 */
package com.app.dream11.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.models.ChatUser;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11Pro.R;
import com.google.gson.Gson;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import common.ChatMessageItemBinding;
import o.TeamShareCardBinding;
import io.reactivex.Observable;
import kotlin.Pair;
import o.ResourceProvider;
import o.TeamShareMessageBindingImpl;

/**
 * A shared team in the chat window: the window picks the team-share row for the user's own message
 * and for another user's, and the row's card shows the match's sides, how many players the team took
 * from each, the tour and the match's status, with the caption without the team's code; the card
 * takes the own or the other colour.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamShareCardBindingTest {

    /**
     * One match with two squads, holding 6 and 5 selected players, a COMPLETED status and an empty
     * role list; the one-squad test removes the second squad object from this string by exact
     * text, so that substring must keep its spelling, key order and lack of spaces.
     */
    private static final String CARD = "{\"caption\":\"Look at my team\",\"uniCode\":\"T1\",\"match\":{\"matchId\":5,"
            + "\"site\":\"cricket\",\"siteTag\":\"Cricket\",\"startTime\":\"2030-01-01T10:00:00.000Z\",\"matchStatus\":\"COMPLETED\","
            + "\"squad\":[{\"id\":1,\"shortName\":\"IND\",\"selectedPlayersCount\":6},{\"id\":2,\"shortName\":\"AUS\",\"selectedPlayersCount\":5}],"
            + "\"tour\":{\"id\":\"9\",\"name\":\"World Cup\"}},\"role\":[]}";

    @Test
    public void theUsersOwnAndAnotherUsersSharedTeamShowTheirCards() {
        Context context = RuntimeEnvironment.getApplication();
        ResourceProvider resources = new ResourceProvider(context);
        UserMessage sent = new UserMessage(7L, "group-1", "T1 | Look at my team", new User("asha", "Asha", "", new HashMap<>()));
        TeamShareCardModel model = new Gson().fromJson(CARD, TeamShareCardModel.class);
        // The handler passed last returns Observable.never(), which emits nothing and never
        // completes, so anything subscribing to it during binding receives no data.
        TeamShareCardMessage message = new TeamShareCardMessage(sent, new ChatUser(sent.getSender(), null, null, false), null,
                model, true, card -> Observable.never());

        ChatMessageVM own = new ChatMessageVM(message, resources);
        // The flag is set before bindRow because the row choice follows it: this view model gets
        // TeamShareMessageBindingImpl, while the fresh view model below, without the flag, gets
        // ChatMessageItemBinding.
        own.setSentBySelf(true);
        ViewDataBinding ownRow = bindRow(context, own);
        assertTrue(ownRow instanceof TeamShareMessageBindingImpl);
        // The card is a nested binding inside the row layout, so it is reached by searching the
        // row's views rather than through a field of the row binding.
        TeamShareCardBinding card = findCard(ownRow.getRoot());
        // In squad-array order, countText and footerText hold the first and second squads' short
        // names, and the two count views hold their selectedPlayersCount: IND with 6, AUS with 5.
        assertEquals("IND", card.countText.getText().toString());
        assertEquals("AUS", card.footerText.getText().toString());
        assertEquals("6", card.firstCountView.getText().toString());
        assertEquals("5", card.secondCountView.getText().toString());
        assertEquals("World Cup", card.tourNameView.getText().toString());
        // The expected text is read from the app's string resource, so the check follows that
        // resource rather than a fixed literal.
        assertEquals(context.getString(R.string.team_matchstatus_completed), card.matchStatusView.getText().toString());
        // a completed match has no round lock to count down to
        assertEquals(View.GONE, card.timerView.getVisibility());
        assertEquals(View.VISIBLE, card.matchStatusView.getVisibility());
        // The own row exposes the caption as captionView on TeamShareMessageBindingImpl, and the
        // other user's row as captionText on ChatMessageItemBinding, so each cast relies on the
        // instanceof check above it.
        assertEquals("Look at my team", ((TeamShareMessageBindingImpl) ownRow).captionView.getText().toString());
        // getCardBackgroundColor gives a ColorStateList, and its default colour is compared with
        // the resolved colour resource.
        assertEquals(ContextCompat.getColor(context, R.color.team_card_self),
                ((CardView) card.getRoot()).getCardBackgroundColor().getDefaultColor());

        ViewDataBinding otherRow = bindRow(context, new ChatMessageVM(message, resources));
        assertTrue(otherRow instanceof ChatMessageItemBinding);
        TeamShareCardBinding otherCard = findCard(otherRow.getRoot());
        assertEquals("IND", otherCard.countText.getText().toString());
        assertEquals(ContextCompat.getColor(context, R.color.team_card_other),
                ((CardView) otherCard.getRoot()).getCardBackgroundColor().getDefaultColor());
        assertEquals("Look at my team", ((ChatMessageItemBinding) otherRow).captionText.getText().toString());
    }

    /** A match with one side only: the card binds, and the missing side shows no name and "0". */
    @Test
    public void aSharedTeamWhoseMatchHasOneSquadShowsTheOtherSideEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        UserMessage sent = new UserMessage(8L, "group-1", "T1 | Look at my team", new User("asha", "Asha", "", new HashMap<>()));
        // Removing the second squad together with its leading comma leaves valid JSON whose squad
        // array has one element.
        TeamShareCardModel model = new Gson().fromJson(CARD.replace(",{\"id\":2,\"shortName\":\"AUS\",\"selectedPlayersCount\":5}", ""),
                TeamShareCardModel.class);
        ChatMessageVM own = new ChatMessageVM(new TeamShareCardMessage(sent, new ChatUser(sent.getSender(), null, null, false), null,
                model, true, card -> Observable.never()), new ResourceProvider(context));
        own.setSentBySelf(true);
        TeamShareCardBinding card = findCard(bindRow(context, own).getRoot());
        assertEquals("IND", card.countText.getText().toString());
        assertEquals("6", card.firstCountView.getText().toString());
        // With no second squad, the footer binds to an empty string and the second count to "0"
        // instead of throwing.
        assertEquals("", card.footerText.getText().toString());
        assertEquals("0", card.secondCountView.getText().toString());
    }

    /** The row the chat window picks for the message, inflated and bound as its list does. */
    private static ViewDataBinding bindRow(Context context, ChatMessageVM vm) {
        // The BaseChatWindowVM is built with two nulls, so only its row choice is used; first is
        // the binding variable id and second the layout resource id.
        Pair<Integer, Integer> row = new BaseChatWindowVM(null, null).getBindingPair(vm);
        // A null parent with attachToRoot false gives a detached root view, so the row is bound
        // without being placed in any list.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), row.getSecond(), null, false);
        binding.setVariable(row.getFirst(), vm);
        // executePendingBindings applies the variable at once, so the views already hold their
        // text when the test reads them, without running the main looper.
        binding.executePendingBindings();
        return binding;
    }

    private static TeamShareCardBinding findCard(View view) {
        // A view that is the root of a TeamShareCardBinding yields that binding; getBinding is
        // called once to test the type and again to return it.
        if (DataBindingUtil.getBinding(view) instanceof TeamShareCardBinding) {
            return DataBindingUtil.getBinding(view);
        }
        // Otherwise the children are searched depth-first in index order, and the first card found
        // is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TeamShareCardBinding card = findCard(((ViewGroup) view).getChildAt(i));
                if (card != null) {
                    return card;
                }
            }
        }
        // Null means no card is in the tree; the tests then fail on their first field access.
        return null;
    }
}
