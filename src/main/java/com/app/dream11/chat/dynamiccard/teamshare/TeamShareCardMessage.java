/*
 * A chat text message that also carries a team-share card, a flag for whether team sharing is
 * enabled, and a function that turns the card into an observable query for card data. The card,
 * flag and function are stored as given and exposed through getters. The message's only behaviour
 * of its own is convertToReplyMessage. That method builds a reply preview: the caption decides
 * which text is used, and the sender's details fill in the reply sender, with empty strings where
 * values are missing.
 */
package com.app.dream11.chat.dynamiccard.teamshare;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.models.ReplyMessageSender;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery;
import com.sendbird.android.message.UserMessage;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TeamShareCardMessage extends TextMessage implements ITextMessage {

    private final TeamShareCardModel teamShareCard;
    private final boolean isTeamShareEnabled;
    private final Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>> queryObservable;

    public final TeamShareCardModel getTeamShareCard() {
        return teamShareCard;
    }

    public final boolean isTeamShareEnabled() {
        return isTeamShareEnabled;
    }

    public final Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>> getQueryObservable() {
        return queryObservable;
    }

    public TeamShareCardMessage(
            UserMessage message,
            IChatUser sender,
            ReplyMessage replyMessage,
            TeamShareCardModel teamShareCard,
            boolean isTeamShareEnabled,
            Function1<? super TeamShareCardModel, ? extends Observable<DynamicTeamShareChatCardQuery.Data>>
                    queryObservable) {
        // super runs before the null checks because Java requires it first. A null message or
        // sender is therefore caught only after the superclass constructor has run.
        super(message, sender, null, replyMessage);
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(queryObservable, "queryObservable");
        this.teamShareCard = teamShareCard;
        this.isTeamShareEnabled = isTeamShareEnabled;
        // The cast drops the wildcards so the field matches the exact type returned by
        // getQueryObservable. It changes only the static type.
        this.queryObservable =
                (Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>>)
                        (Function1) queryObservable;
    }

    /**
     * Kotlin default-argument bridge constructor. Bit 0x10 of paramInt marks the fifth argument as
     * omitted and sets isTeamShareEnabled to false. Every other argument passes through unchanged.
     */
    public TeamShareCardMessage(UserMessage message, IChatUser sender, ReplyMessage replyMessage, TeamShareCardModel teamShareCard, boolean isTeamShareEnabled, Function1 viewControllerObservable, int paramInt, DefaultConstructorMarker defaultArgsMarker) {
        this(message, sender, replyMessage, teamShareCard, (paramInt & 0x10) != 0 ? false : isTeamShareEnabled, viewControllerObservable);
    }

    @Override
    public ReplyMessage convertToReplyMessage() {
        // Any exception while building the reply is swallowed and yields null, the same result as
        // a missing sender.
        try {
            if (getSender() != null) {
                String customType = getCustomType();
                long messageId = getMessageId();
                long timeStamp = getMessageTimestamp();

                String caption;
                // A missing card or caption is treated as an empty caption.
                if (teamShareCard != null && teamShareCard.getCaption() != null) {
                    caption = teamShareCard.getCaption();
                } else {
                    caption = "";
                }
                // With an empty caption, the text is built from the card's unicode and the
                // sender's team. For example, "AB12" and team "Kings" give "AB12 | Team shared by
                // Kings", and missing parts become empty strings. With a non-empty caption, the
                // text is getMessage(), not the caption itself.
                String text = caption.length() == 0 ?
                        (((teamShareCard != null && teamShareCard.getUniCode() != null) ? teamShareCard.getUniCode() : "") + " | Team shared by " + (getSender() != null && getSender().getTeamName() != null ? getSender().getTeamName() : "")) :
                        getMessage();

                // A null userId or teamName becomes an empty string. Nickname and profile picture
                // are passed through and may be null.
                String userId = getSender() != null && getSender().getUserId() != null ? getSender().getUserId() : "";
                String teamName = getSender() != null && getSender().getTeamName() != null ?
                        getSender().getTeamName() : "";
                String nickName = getSender() != null ? getSender().getEncryptedMetaData() : null;
                String profilePicUrl = getSender() != null ? getSender().getEncryptedProfilePic() : null;
                ReplyMessageSender replyMessageSender = new ReplyMessageSender(userId, teamName, nickName, profilePicUrl);

                // The text and sender built above are combined with this message's custom type, id
                // and timestamp.
                return new ReplyMessage(1, customType, text, null, messageId, timeStamp, replyMessageSender, null, null);
            }
        } catch (Exception e) {
        }
        // Reached when there is no sender or an exception was thrown above.
        return null;
    }
}
