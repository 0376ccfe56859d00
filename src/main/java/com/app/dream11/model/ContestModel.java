/*
 * An immutable, Serializable snapshot of one contest. The constructor takes all fifteen values in
 * field order, and the getters only read them back. There are no setters or checks, so null or
 * zero values pass straight through. The category and behaviour are GraphQL schema types, while
 * the fee and prize are the app's own models.
 */
package com.app.dream11.model;

import com.app.dream11.core.service.graphql.api.type.Behaviour;
import com.app.dream11.core.service.graphql.api.type.ContestCategory;

import java.io.Serializable;

/** A contest as the app shows and shares it: its invite, kind, fee, prize, size, tour and match. */
public class ContestModel implements Serializable {
    /**
     * Kept as given, with no check on its format or presence.
     */
    private final String inviteCode;
    private final String contestType;
    private final String id;
    private final ContestCategory contestCategory;
    private final EntryFeeModel entryFee;
    /**
     * These three flags sit side by side in the constructor as partnerContest, multipleEntry and
     * guaranteed. Swapping two of them still compiles, so callers must keep this order.
     */
    private final boolean partnerContest;
    private final boolean multipleEntry;
    private final boolean guaranteed;
    private final PrizeAmountModel prizeAmount;
    /**
     * A plain int with no check that keeps it positive.
     */
    private final int contestSize;
    private final String contestName;
    /**
     * Ready-made prize text kept beside prizeAmount; nothing here keeps the two in step.
     */
    private final String prizeDisplayText;
    private final Tours tour;
    private final Behaviour behaviour;
    private final MatchModel match;

    /**
     * Java serialization writes every field, so each object passed here must itself be
     * serializable. Otherwise serializing the contest fails with NotSerializableException.
     */
    public ContestModel(String inviteCode, String contestType, String id, ContestCategory contestCategory,
            EntryFeeModel entryFee, boolean partnerContest, boolean multipleEntry, boolean guaranteed,
            PrizeAmountModel prizeAmount, int contestSize, String contestName, String prizeDisplayText, Tours tour,
            Behaviour behaviour, MatchModel match) {
        this.inviteCode = inviteCode;
        this.contestType = contestType;
        this.id = id;
        this.contestCategory = contestCategory;
        this.entryFee = entryFee;
        this.partnerContest = partnerContest;
        this.multipleEntry = multipleEntry;
        this.guaranteed = guaranteed;
        this.prizeAmount = prizeAmount;
        this.contestSize = contestSize;
        this.contestName = contestName;
        this.prizeDisplayText = prizeDisplayText;
        this.tour = tour;
        this.behaviour = behaviour;
        this.match = match;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getContestType() {
        return contestType;
    }

    public String getId() {
        return id;
    }

    public ContestCategory getContestCategory() {
        return contestCategory;
    }

    public EntryFeeModel getEntryFee() {
        return entryFee;
    }

    public boolean isPartnerContest() {
        return partnerContest;
    }

    public boolean isMultipleEntry() {
        return multipleEntry;
    }

    public boolean isGuaranteed() {
        return guaranteed;
    }

    public PrizeAmountModel getPrizeAmount() {
        return prizeAmount;
    }

    public int getContestSize() {
        return contestSize;
    }

    public String getContestName() {
        return contestName;
    }

    public String getPrizeDisplayText() {
        return prizeDisplayText;
    }

    public Tours getTour() {
        return tour;
    }

    public Behaviour getBehaviour() {
        return behaviour;
    }

    public MatchModel getMatch() {
        return match;
    }
}
