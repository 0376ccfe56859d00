/*
 * Packs the arguments for the private-contest creation flow into FlowState extras and reads them
 * back through typed getters. The full constructor writes every value, converting the match status
 * to its raw value, the start date to a formatted string and the creation type to its enum name.
 * putAllExtras instead copies the same keys from a map and accepts either slug key. The getters
 * undo those conversions, giving -1 or 0 for absent integers and null for an absent entry fee. The
 * no-argument constructor stores nothing of its own, so such an instance holds only what a later
 * putAllExtras or putExtra call adds.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import o.DateFormatter;
import o.DateParser;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class CreatePrivateContestFlowState extends FlowState {

    /**
     * Keys for the extras; putAllExtras accepts the slug under either slug or wlsSlug, but this
     * class stores it only under wlsSlug.
     */
    private static final String argTourIdKey = "tourId";
    private static final String argRoundId = "roundId";
    private static final String argSlug = "slug";
    private static final String argWlsSlug = "wlsSlug";
    private static final String argMatchName = "matchName";
    private static final String argMatchStatus = "matchStatus";
    private static final String argStartTime = "startTime";
    private static final String argChannelUrl = "channelUrl";
    private static final String argContestSize = "contestSize";
    private static final String argCreateContestType = "createContestType";
    private static final String argContestName = "contestName";
    private static final String argEntryFee = "entryFee";
    private static final String argSource = "source";
    private static final String argShouldSendResultBack = "should_send_result_back";
    private static final String argShouldSendResultBackToRN = "should_send_result_back_to_rn";

    private static final String CONTEST_CREATION_TYPE = "contestCreationType";
    public static final Companion Companion = new Companion(null);
    private static final String argShouldSendContestCardToGroup = "shouldSendContestCardToGroup";

    public CreatePrivateContestFlowState() {
        super(FlowStates.CREATE_PRIVATE_CONTEST, null);
    }

    // Bits of defaultsMask select the default value for the matching argument
    public CreatePrivateContestFlowState(int tourId, int roundId, String slug, String matchName, MatchStatus matchStatus, Date date, boolean shouldSendResultBack, String source, String channelUrl, Integer contestSize, String contestName, Double entryFee, boolean shouldSendResultBackToRN, boolean shouldSendContestCardToGroup, ContestCreationType contestCreationType, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: a mask of 192 (64 | 128) sets shouldSendResultBack to false and source to an
        // empty string, and 16384 makes the creation type PRIVATE_CONTEST. No bit below 64 is
        // checked, so the first six arguments always pass through unchanged.
        this(tourId, roundId, slug, matchName, matchStatus, date, (defaultsMask & 64) != 0 ? false : shouldSendResultBack, (defaultsMask & 128) != 0 ? "" : source, (defaultsMask & 256) != 0 ? "" : channelUrl, (defaultsMask & 512) != 0 ? null : contestSize, (defaultsMask & 1024) != 0 ? null : contestName, (defaultsMask & 2048) != 0 ? null : entryFee, (defaultsMask & 4096) != 0 ? false : shouldSendResultBackToRN, (defaultsMask & 8192) != 0 ? false : shouldSendContestCardToGroup, (defaultsMask & 16384) != 0 ? ContestCreationType.PRIVATE_CONTEST : contestCreationType);
    }

    public CreatePrivateContestFlowState(int tourId, int roundId, String slug, String matchName, MatchStatus matchStatus, Date date, boolean shouldSendResultBack, String source, String channelUrl, Integer contestSize, String contestName, Double entryFee, boolean shouldSendResultBackToRN, boolean shouldSendContestCardToGroup, ContestCreationType contestCreationType) {
        // Only slug, matchName, matchStatus and contestCreationType are null-checked; the other
        // reference arguments may be null and are stored as given.
        super(FlowStates.CREATE_PRIVATE_CONTEST, null, slug);
        Intrinsics.checkNotNullParameter(slug, argSlug);
        Intrinsics.checkNotNullParameter(matchName, argMatchName);
        Intrinsics.checkNotNullParameter(matchStatus, "matchStatus");
        Intrinsics.checkNotNullParameter(contestCreationType, "contestCreationType");
        putExtra(argTourIdKey, Integer.valueOf(tourId));
        putExtra(argRoundId, Integer.valueOf(roundId));
        putExtra(argWlsSlug, slug);
        putExtra(argMatchName, matchName);
        // Stored as its raw value string so that getMatchStatus can map it back through
        // safeValueOf.
        putExtra(argMatchStatus, matchStatus.getRawValue());
        // A null date stores null; otherwise the date is formatted with this pattern, whose
        // trailing Z is a quoted literal, and getStartTime parses the string back.
        putExtra(argStartTime, date != null ? DateFormatter.format(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", null, 2) : null);
        putExtra(argShouldSendResultBack, Boolean.valueOf(shouldSendResultBack));
        putExtra(argSource, source);
        putExtra(argChannelUrl, channelUrl);
        putExtra(argContestSize, contestSize);
        putExtra(argContestName, contestName);
        putExtra(argEntryFee, entryFee);
        putExtra(argShouldSendResultBack, Boolean.valueOf(shouldSendResultBack));
        putExtra(argShouldSendResultBackToRN, Boolean.valueOf(shouldSendResultBackToRN));
        putExtra("source", source);
        putExtra(argShouldSendContestCardToGroup, Boolean.valueOf(shouldSendContestCardToGroup));
        // The enum name is stored so that getContestCreationType can rebuild the constant with
        // valueOf.
        putExtra(CONTEST_CREATION_TYPE, contestCreationType.name());
    }

    public final int getTourId() {
        // -1 stands for a tour id that was never stored.
        return getInt(argTourIdKey, -1);
    }

    public final int getRoundId() {
        return getInt(argRoundId, -1);
    }

    public final String getSlug() {
        return getString(argWlsSlug);
    }

    public final String getMatchName() {
        return getString(argMatchName);
    }

    public final MatchStatus getMatchStatus() {
        MatchStatus.Companion companion = MatchStatus.Companion;
        String string = getString(argMatchStatus);
        return companion.safeValueOf(string);
    }

    // The start time is stored either as a formatted string or as a Date
    public final Date getStartTime() {
        // A missing or empty string falls through to reading a Date extra under the same key.
        String startTime = getExtra(argStartTime, String.class);
        return startTime != null && startTime.length() > 0 ? DateParser.parse(startTime) : getExtra(argStartTime, Date.class);
    }

    public final String getChannelUrl() {
        return getString(argChannelUrl);
    }

    public final int getContestSize() {
        // An absent size reads as 0, so a zero size and a missing one look the same to callers.
        return getInt(argContestSize, 0);
    }

    public final String getContestName() {
        return getString(argContestName);
    }

    public final String getCreateContestType() {
        return getString(argCreateContestType);
    }

    public final Double getEntryFee() {
        // Presence is checked first so that a missing fee gives null instead of going through
        // getDouble.
        return getExtra(argEntryFee) != null ? Double.valueOf(getDouble(argEntryFee)) : null;
    }

    public final boolean getShouldResultToBeSentBackToRN() {
        return getBoolean(argShouldSendResultBackToRN);
    }

    public final boolean getShouldResultToBeSentBack() {
        return getBoolean(argShouldSendResultBack);
    }

    public final String getSource() {
        return getString("source");
    }

    public final boolean getShouldSendContestCardToGroup() {
        return getBoolean(argShouldSendContestCardToGroup);
    }

    public final ContestCreationType getContestCreationType() {
        // If the stored name matches no constant, or getString yields null, valueOf throws; an
        // instance from the no-argument constructor has no creation type until one is put.
        return ContestCreationType.valueOf(getString(CONTEST_CREATION_TYPE));
    }

    @Override
    public void putAllExtras(Map<String, Serializable> map) {
        Intrinsics.checkNotNullParameter(map, "args");
        // The superclass copy runs first, then each known key below is rewritten with map.get's
        // result, which is null for any key the map lacks.
        super.putAllExtras(map);
        putExtra(argTourIdKey, map.get(argTourIdKey));
        putExtra(argRoundId, map.get(argRoundId));
        if (map.containsKey(argWlsSlug)) {
            putExtra(argWlsSlug, map.get(argWlsSlug));
        }
        // This runs after the wlsSlug copy, so when the map has both keys the slug value wins:
        // slug "a" with wlsSlug "b" leaves "a" stored.
        if (map.containsKey(argSlug)) {
            putExtra(argWlsSlug, map.get(argSlug));
        }
        putExtra(argMatchName, map.get(argMatchName));
        putExtra(argMatchStatus, map.get(argMatchStatus));
        putExtra(argStartTime, map.get(argStartTime));
        putExtra(argShouldSendResultBack, map.get(argShouldSendResultBack));
        putExtra(argSource, map.get(argSource));
        putExtra(argChannelUrl, map.get(argChannelUrl));
        putExtra(argContestSize, map.get(argContestSize));
        putExtra(argContestName, map.get(argContestName));
        putExtra(argEntryFee, map.get(argEntryFee));
        putExtra(argShouldSendResultBackToRN, map.get(argShouldSendResultBackToRN));
        // createContestType is set only here and never by the constructors, so
        // getCreateContestType depends on this map.
        putExtra(argCreateContestType, map.get(argCreateContestType));
        if (map.containsKey(argEntryFee) && map.get(argEntryFee) != null) {
            putExtra(argEntryFee, map.get(argEntryFee));
        }
        // The guard keeps the creation type stored earlier when the map lacks this key.
        if (map.containsKey(CONTEST_CREATION_TYPE)) {
            putExtra(CONTEST_CREATION_TYPE, map.get(CONTEST_CREATION_TYPE));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
