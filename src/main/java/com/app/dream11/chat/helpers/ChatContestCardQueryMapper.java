/*
 * Converts contest data for chat contest cards: mapToContestCard turns a ContestModel plus a
 * GameConfig into a ChatContestCard holding one match, two squads and meta info, and
 * mapToContestModel builds that ContestModel from a ContestShareQuery.Contest result. The second
 * method returns the type the first one takes, so a shared-contest query result can be chained
 * into a card. Missing optional text becomes an empty string and a missing squad gets id -1. The
 * GameConfig values and the formatted start time must be non-null or the call throws. The mapper
 * holds no state and is used through INSTANCE.
 */
package com.app.dream11.chat.helpers;

import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.ChatContestCardMatch;
import com.app.dream11.chat.models.ChatContestCardMetaInfo;
import com.app.dream11.chat.models.ChatContestCardSquad;
import com.app.dream11.chat.models.ChatContestCardTour;
import com.app.dream11.core.service.graphql.api.ContestShareQuery;
import com.app.dream11.core.service.graphql.api.type.Behaviour;
import com.app.dream11.model.ContestModel;
import com.app.dream11.model.EntryFeeModel;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.MatchModel;
import com.app.dream11.model.PrizeAmountModel;
import com.app.dream11.model.SquadModel;
import com.app.dream11.model.Tours;

import java.util.ArrayList;

import support.ContestBehaviourDefaults;
import support.DateFormatter;
import support.ListHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ChatContestCardQueryMapper {

    /**
     * The only instance; the private constructor below stops any other from being made.
     */
    public static final ChatContestCardQueryMapper INSTANCE = new ChatContestCardQueryMapper();

    private ChatContestCardQueryMapper() {
    }

    public final ChatContestCard mapToContestCard(ContestModel contestItem, GameConfig gameConfig) {
        Intrinsics.checkNotNullParameter(contestItem, "contestItem");

        Intrinsics.checkNotNullParameter(gameConfig, "gameConfig");
        ChatContestCardTour tour =
                new ChatContestCardTour(
                        contestItem.getTour().getTourId(),
                        contestItem.getTour().getTourName());

        // Both stay null when the match has no squad list, and each ChatContestCardSquad then gets
        // id -1 with an empty short name and flag.
        SquadModel homeSquadModel = null;
        SquadModel awaySquadModel = null;

        if (contestItem.getMatch().getSquads() != null) {
            homeSquadModel = ListHelpers.first(contestItem.getMatch().getSquads());
        }
        if (contestItem.getMatch().getSquads() != null) {
            awaySquadModel = ListHelpers.last(contestItem.getMatch().getSquads());
        }

        // Each field falls back on its own: a squad that is present with a null flag keeps its id
        // and short name and gets "" only for the flag.
        ChatContestCardSquad home =
                new ChatContestCardSquad(
                        homeSquadModel != null ? homeSquadModel.getId() : -1,
                        homeSquadModel == null || homeSquadModel.getShortName() == null
                                ? ""
                                : homeSquadModel.getShortName(),
                        homeSquadModel == null || homeSquadModel.getFlag() == null
                                ? ""
                                : homeSquadModel.getFlag());
        ChatContestCardSquad away =
                new ChatContestCardSquad(
                        awaySquadModel != null ? awaySquadModel.getId() : -1,
                        awaySquadModel == null || awaySquadModel.getShortName() == null
                                ? ""
                                : awaySquadModel.getShortName(),
                        awaySquadModel == null || awaySquadModel.getFlag() == null
                                ? ""
                                : awaySquadModel.getFlag());
        // True only for DYNAMIC behaviour on a contest that is not guaranteed. DYNAMIC with
        // isGuaranteed false gives true, DYNAMIC with true gives false, and any other behaviour
        // gives false.
        boolean shouldShowGuaranteed =
                contestItem.getBehaviour() == Behaviour.DYNAMIC && !contestItem.isGuaranteed();

        // Id, contest name and prize display text become "" when null, but the invite code is
        // passed through as it is. The entry fee amount goes in twice: once as the raw value and
        // once as its String.valueOf text.
        ChatContestCardMetaInfo metaInfo =
                new ChatContestCardMetaInfo(
                        contestItem.getId() == null ? "" : contestItem.getId(),
                        contestItem.getInviteCode(),
                        contestItem.getContestName() == null
                                ? ""
                                : contestItem.getContestName(),
                        contestItem.getEntryFee().getAmount(),
                        contestItem.getPrizeDisplayText() == null
                                ? ""
                                : contestItem.getPrizeDisplayText(),
                        contestItem.getContestSize(),
                        String.valueOf(contestItem.getEntryFee().getAmount()),
                        contestItem.getContestType(),
                        contestItem.getContestCategory().getRawValue(),
                        contestItem.isMultipleEntry(),
                        contestItem.isGuaranteed(),
                        contestItem.getPrizeAmount().getAmount(),
                        shouldShowGuaranteed);

        // The pattern writes T and Z as literal characters around the date and time, to
        // millisecond precision.
        String roundStartTime =
                DateFormatter.format(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        contestItem.getMatch().getStartTime().getTime());
        // These Kotlin intrinsics checks throw a NullPointerException that names the value if the
        // formatter or GameConfig returns null, so the card is never built with these fields null.
        Intrinsics.checkNotNullExpressionValue(roundStartTime, "roundStartTime");
        String wlsSlug = gameConfig.getWLSSlug();
        Intrinsics.checkNotNullExpressionValue(wlsSlug, "gameConfig.wlsSlug");
        String wlsId = gameConfig.getWlsId();
        Intrinsics.checkNotNullExpressionValue(wlsId, "gameConfig.wlsId");
        String displayName = gameConfig.getDisplayName();
        Intrinsics.checkNotNullExpressionValue(displayName, "gameConfig.displayName");

        // The card wraps a single ChatContestCardMatch whose squad list is home followed by away,
        // with the tour, meta info and match status taken from the contest.
        ChatContestCard card =
                new ChatContestCard(
                        new ChatContestCardMatch(
                                roundStartTime,
                                tour,
                                wlsSlug,
                                wlsId,
                                displayName,
                                contestItem.getMatch().getId(),
                                ListHelpers.listOf(home, away),
                                metaInfo,
                                contestItem.getMatch().getStatus()));

        return card;
    }

    /**
     * Builds a ContestModel from a contest share query result, wrapping entry fee, prize amount
     * and tour in their model types and copying the match along with its squads.
     */
    public final ContestModel mapToContestModel(ContestShareQuery.Contest contestItem){
        Intrinsics.checkNotNullParameter(contestItem,"contestItem");

        EntryFeeModel entryFee = new EntryFeeModel(contestItem.getEntryFee().getAmount());
        PrizeAmountModel prizeAmount = new PrizeAmountModel(contestItem.getPrizeAmount().getAmount());
        Tours tours = new Tours();
        tours.setTourId(contestItem.getTour().getId());
        tours.setTourName(contestItem.getTour().getName());

        ContestBehaviourDefaults behaviourFactory = ContestBehaviourDefaults.DEFAULT;

        MatchModel matchModel = new MatchModel(
                contestItem.getMatch().getId(),
                contestItem.getMatch().getStartTime(),
                contestItem.getMatch().getStatus(),
                contestItem.getMatch().getName());
        ArrayList<SquadModel> squadModels = new ArrayList<>();

        // Each query squad becomes a SquadModel whose flag source comes from the squad's flag list
        // through ListHelpers.first, or is null when that yields no flag.
        for (ContestShareQuery.Squad squad : contestItem.getMatch().getSquads()) {
            ContestShareQuery.Flag flag = ListHelpers.first(squad.getFlag());
            squadModels.add(new SquadModel(squad.getId(),squad.getShortName(), flag != null ? flag.getSrc() : null));
        }

        matchModel.setSquads(squadModels);


        behaviourFactory = ContestBehaviourDefaults.DEFAULT;

        // Arguments follow the ContestModel constructor order; the partner-contest flag and the
        // behaviour are copied straight from the query result.
        return new ContestModel(
                contestItem.getInviteCode(),
                contestItem.getContestType(),
                contestItem.getId(),
                contestItem.getContestCategory(),
                entryFee,
                contestItem.isPartnerContest(),
                contestItem.isMultipleEntry(),
                contestItem.isGuaranteed(),
                prizeAmount,
                contestItem.getContestSize(),
                contestItem.getContestName(),
                contestItem.getPrizeDisplayText(),
                tours,
                contestItem.getBehaviour(),
                matchModel);
    }



}
