/*
 * Admin template message that carries a chat contest card, plus a function turning that card into
 * an Observable of dynamic contest card query data.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

public interface IAutomaticContestCard extends IAdminTemplateMessage {


    ChatContestCard getContestCard();

    Function1<ChatContestCard,Observable<DynamicContestChatCardQuery.Data>> getQueryObservable();
}
