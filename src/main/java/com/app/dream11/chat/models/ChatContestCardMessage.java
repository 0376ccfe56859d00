/*
 * A user text message that also carries a contest card. Construction goes through TextMessage with
 * the sender, the reply being quoted, and null for its third argument. The card and the function
 * that turns a card into an Observable of DynamicContestChatCardQuery data are stored for callers
 * to read; nothing here calls the function.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IContestCardMessage;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.sendbird.android.message.UserMessage;

import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;

public final class ChatContestCardMessage extends TextMessage implements IContestCardMessage {
    private final ChatContestCard contestCard;
    private final Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>>
            queryObservable;

    public ChatContestCardMessage(UserMessage message, IChatUser sender,
                                  ReplyMessage reply, ChatContestCard contestCard,
                                  Function1<? super ChatContestCard,
                                          ? extends Observable<DynamicContestChatCardQuery.Data>> queryObservable) {
        super(message, sender, null, reply);
        this.contestCard = contestCard;
        // The raw Function1 cast turns the wildcard parameter into the field's exact type; it is
        // unchecked, so a function of the wrong type fails only when it is invoked.
        this.queryObservable = (Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>>)
                (Function1) queryObservable;
    }

    @Override
    public ChatContestCard getContestCard() {
        return contestCard;
    }

    @Override
    public Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable() {
        return queryObservable;
    }
}
