/*
 * Immutable event value carrying 29 fields, of which 11 are checked non-null at construction and
 * the other 18 may be null. The defaults-mask constructor replaces chosen optional arguments with
 * null and then delegates to the main constructor, which validates and stores. valueOf builds a
 * string-keyed map with a fixed eventName entry plus one entry per field, leaving out null
 * optional fields. equals, hashCode and toString all walk the same 29 fields in declaration order,
 * so two events built from equal arguments compare equal and hash alike.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class UseThisTeamClicked implements PayloadEvent {
    /**
     * Some fields get no null check in the constructor and may hold null: assistedYouToWin,
     * channelUrl, favouritedBy, formatExpert, guruId, guruRating, guruTeamId, guruTeamType,
     * numberOfPicks, pickedByYou, premiumFlag, rank, savedStrategy, selection, slot, snapshotId,
     * tPTeamId and teamTag. Every use of them below tests for null or uses a null-tolerant
     * comparison.
     */
    private final Schlick assistedYouToWin;
    private final ChannelUrlString channelUrl;
    private final TypedValues$TransitionType favouritedBy;
    /**
     * The required fields are favouritedByYou, filterSelection, guruSortingRank, guruTeamCount,
     * roundId, senderId, sortSelection, source, sportsName, teamCardSortingRank and tourId.
     * valueOf and hashCode dereference them directly, so they depend on the constructor's null
     * checks.
     */
    private final setDebugHandle favouritedByYou;
    private final Utils filterSelection;
    private final loge formatExpert;
    private final Utils$DebugHandle guruId;
    private final CLArray guruRating;
    private final allocate guruSortingRank;
    private final ViewState guruTeamCount;
    private final toFormattedJSON guruTeamId;
    private final setTranslationVelocity guruTeamType;
    private final end numberOfPicks;
    private final leftToRight pickedByYou;
    private final margin premiumFlag;
    private final scaleX rank;
    private final topToTop roundId;
    private final topToBottom savedStrategy;
    private final getErrors selection;
    private final ConstraintReference$IncorrectConstraintException senderId;
    private final Spread slot;
    private final equalsFixedValue snapshotId;
    private final suggested sortSelection;
    private final Dimension$Type source;
    private final fixed sportsName;
    private final Registry tPTeamId;
    private final getLayoutList teamCardSortingRank;
    private final getLastModified teamTag;
    private final setLayoutInformationMode tourId;

    /**
     * Parameter order matches field declaration order, which is also the bit order used by the
     * defaults-mask constructor. Inserting or reordering a parameter therefore shifts every later
     * bit.
     */
    public UseThisTeamClicked(Schlick _assistedYouToWin, ChannelUrlString _channelUrl, TypedValues$TransitionType _favouritedBy, setDebugHandle _favouritedByYou, Utils _filterSelection, loge _formatExpert, Utils$DebugHandle _guruId, CLArray _guruRating, allocate _guruSortingRank, ViewState _guruTeamCount, toFormattedJSON _guruTeamId, setTranslationVelocity _guruTeamType, end _numberOfPicks, leftToRight _pickedByYou, margin _premiumFlag, scaleX _rank, topToTop _roundId, topToBottom _savedStrategy, getErrors _selection, ConstraintReference$IncorrectConstraintException _senderId, Spread _slot, equalsFixedValue _snapshotId, suggested _sortSelection, Dimension$Type _source, fixed _sportsName, Registry _tPTeamId, getLayoutList _teamCardSortingRank, getLastModified _teamTag, setLayoutInformationMode _tourId) {
        // All eleven checks run before any field is assigned, so a null required argument throws
        // from Intrinsics with that parameter's name and the constructor never completes. Optional
        // arguments are not checked and are stored as given, null included.
        Intrinsics.checkNotNullParameter(_favouritedByYou, "_favouritedByYou");
        Intrinsics.checkNotNullParameter(_filterSelection, "_filterSelection");
        Intrinsics.checkNotNullParameter(_guruSortingRank, "_guruSortingRank");
        Intrinsics.checkNotNullParameter(_guruTeamCount, "_guruTeamCount");
        Intrinsics.checkNotNullParameter(_roundId, "_roundId");
        Intrinsics.checkNotNullParameter(_senderId, "_senderId");
        Intrinsics.checkNotNullParameter(_sortSelection, "_sortSelection");
        Intrinsics.checkNotNullParameter(_source, "_source");
        Intrinsics.checkNotNullParameter(_sportsName, "_sportsName");
        Intrinsics.checkNotNullParameter(_teamCardSortingRank, "_teamCardSortingRank");
        Intrinsics.checkNotNullParameter(_tourId, "_tourId");
        // Values are stored exactly as received, with no copying or defaulting, so null optional
        // arguments stay null.
        this.assistedYouToWin = _assistedYouToWin;
        this.channelUrl = _channelUrl;
        this.favouritedBy = _favouritedBy;
        this.favouritedByYou = _favouritedByYou;
        this.filterSelection = _filterSelection;
        this.formatExpert = _formatExpert;
        this.guruId = _guruId;
        this.guruRating = _guruRating;
        this.guruSortingRank = _guruSortingRank;
        this.guruTeamCount = _guruTeamCount;
        this.guruTeamId = _guruTeamId;
        this.guruTeamType = _guruTeamType;
        this.numberOfPicks = _numberOfPicks;
        this.pickedByYou = _pickedByYou;
        this.premiumFlag = _premiumFlag;
        this.rank = _rank;
        this.roundId = _roundId;
        this.savedStrategy = _savedStrategy;
        this.selection = _selection;
        this.senderId = _senderId;
        this.slot = _slot;
        this.snapshotId = _snapshotId;
        this.sortSelection = _sortSelection;
        this.source = _source;
        this.sportsName = _sportsName;
        this.tPTeamId = _tPTeamId;
        this.teamCardSortingRank = _teamCardSortingRank;
        this.teamTag = _teamTag;
        this.tourId = _tourId;
    }

    // Optional arguments whose bit is set in defaultsMask are replaced by null.
    public UseThisTeamClicked(Schlick _assistedYouToWin, ChannelUrlString _channelUrl, TypedValues$TransitionType _favouritedBy, setDebugHandle _favouritedByYou, Utils _filterSelection, loge _formatExpert, Utils$DebugHandle _guruId, CLArray _guruRating, allocate _guruSortingRank, ViewState _guruTeamCount, toFormattedJSON _guruTeamId, setTranslationVelocity _guruTeamType, end _numberOfPicks, leftToRight _pickedByYou, margin _premiumFlag, scaleX _rank, topToTop _roundId, topToBottom _savedStrategy, getErrors _selection, ConstraintReference$IncorrectConstraintException _senderId, Spread _slot, equalsFixedValue _snapshotId, suggested _sortSelection, Dimension$Type _source, fixed _sportsName, Registry _tPTeamId, getLayoutList _teamCardSortingRank, getLastModified _teamTag, setLayoutInformationMode _tourId, int defaultsMask) {
        // Bit n of defaultsMask matches the n-th parameter counting from zero, so 0x1 is
        // _assistedYouToWin and 0x8000000 (bit 27) is _teamTag. Bits for required parameters, such
        // as 0x8 (_favouritedByYou) or 0x10000 (_roundId), are never read, and those arguments
        // pass straight through to the null checks. For example, a defaultsMask of 0x3 sends null
        // for _assistedYouToWin and _channelUrl and keeps every other argument as given.
        this((defaultsMask & 0x1) != 0 ? null : _assistedYouToWin, (defaultsMask & 0x2) != 0 ? null : _channelUrl, (defaultsMask & 0x4) != 0 ? null : _favouritedBy, _favouritedByYou, _filterSelection, (defaultsMask & 0x20) != 0 ? null : _formatExpert, (defaultsMask & 0x40) != 0 ? null : _guruId, (defaultsMask & 0x80) != 0 ? null : _guruRating, _guruSortingRank, _guruTeamCount, (defaultsMask & 0x400) != 0 ? null : _guruTeamId, (defaultsMask & 0x800) != 0 ? null : _guruTeamType, (defaultsMask & 0x1000) != 0 ? null : _numberOfPicks, (defaultsMask & 0x2000) != 0 ? null : _pickedByYou, (defaultsMask & 0x4000) != 0 ? null : _premiumFlag, (defaultsMask & 0x8000) != 0 ? null : _rank, _roundId, (defaultsMask & 0x20000) != 0 ? null : _savedStrategy, (defaultsMask & 0x40000) != 0 ? null : _selection, _senderId, (defaultsMask & 0x100000) != 0 ? null : _slot, (defaultsMask & 0x200000) != 0 ? null : _snapshotId, _sortSelection, _source, _sportsName, (defaultsMask & 0x2000000) != 0 ? null : _tPTeamId, _teamCardSortingRank, (defaultsMask & 0x8000000) != 0 ? null : _teamTag, _tourId);
    }

    @Override
    public Map<String, Object> valueOf() {
        // A new HashMap is built on each call, so its entry order is not the insertion order
        // below.
        Map<String, Object> map = new HashMap<>();
        // eventName is always present and is a fixed string literal, so renaming the class does
        // not change it.
        map.put("eventName", "UseThisTeamClicked");
        // Each optional field is copied to a local, tested, and added only when non-null, so its
        // key is missing rather than mapped to null. An event with all 18 optional fields null
        // yields 12 entries (eventName plus the 11 required fields), and a fully filled one yields
        // 30.
        Schlick assistedYouToWin = this.assistedYouToWin;
        if (assistedYouToWin != null) {
            map.put("assistedYouToWin", assistedYouToWin.values());
        }
        ChannelUrlString channelUrl = this.channelUrl;
        if (channelUrl != null) {
            map.put("channelUrl", channelUrl.Instrument());
        }
        TypedValues$TransitionType favouritedBy = this.favouritedBy;
        if (favouritedBy != null) {
            map.put("favouritedBy", favouritedBy.InstrumentAction());
        }
        // Required fields are written unconditionally. Each value comes from the accessor its own
        // type exposes (valueOf, values, Instrument, InstrumentAction or $values), and the keys
        // drop the leading underscore that toString uses.
        map.put("favouritedByYou", this.favouritedByYou.valueOf());
        map.put("filterSelection", this.filterSelection.valueOf());
        loge formatExpert = this.formatExpert;
        if (formatExpert != null) {
            map.put("formatExpert", formatExpert.InstrumentAction());
        }
        Utils$DebugHandle guruId = this.guruId;
        if (guruId != null) {
            map.put("guruId", guruId.InstrumentAction());
        }
        CLArray guruRating = this.guruRating;
        if (guruRating != null) {
            map.put("guruRating", guruRating.valueOf());
        }
        map.put("guruSortingRank", this.guruSortingRank.InstrumentAction());
        map.put("guruTeamCount", this.guruTeamCount.$values());
        toFormattedJSON guruTeamId = this.guruTeamId;
        if (guruTeamId != null) {
            map.put("guruTeamId", guruTeamId.$values());
        }
        setTranslationVelocity guruTeamType = this.guruTeamType;
        if (guruTeamType != null) {
            map.put("guruTeamType", guruTeamType.Instrument());
        }
        end numberOfPicks = this.numberOfPicks;
        if (numberOfPicks != null) {
            map.put("numberOfPicks", numberOfPicks.$values());
        }
        leftToRight pickedByYou = this.pickedByYou;
        if (pickedByYou != null) {
            map.put("pickedByYou", pickedByYou.Instrument());
        }
        margin premiumFlag = this.premiumFlag;
        if (premiumFlag != null) {
            map.put("premiumFlag", premiumFlag.InstrumentAction());
        }
        scaleX rank = this.rank;
        if (rank != null) {
            map.put("rank", rank.valueOf());
        }
        // roundId is required, so its key appears in every returned map even when the optional
        // fields around it are absent.
        map.put("roundId", this.roundId.InstrumentAction());
        topToBottom savedStrategy = this.savedStrategy;
        if (savedStrategy != null) {
            map.put("savedStrategy", savedStrategy.Instrument());
        }
        getErrors selection = this.selection;
        if (selection != null) {
            map.put("selection", selection.values());
        }
        map.put("senderId", this.senderId.InstrumentAction());
        Spread slot = this.slot;
        if (slot != null) {
            map.put("slot", slot.Instrument());
        }
        equalsFixedValue snapshotId = this.snapshotId;
        if (snapshotId != null) {
            map.put("snapshotId", snapshotId.$values());
        }
        map.put("sortSelection", this.sortSelection.InstrumentAction());
        map.put("source", this.source.$values());
        map.put("sportsName", this.sportsName.InstrumentAction());
        Registry tPTeamId = this.tPTeamId;
        if (tPTeamId != null) {
            map.put("tPTeamId", tPTeamId.InstrumentAction());
        }
        map.put("teamCardSortingRank", this.teamCardSortingRank.values());
        getLastModified teamTag = this.teamTag;
        if (teamTag != null) {
            map.put("teamTag", teamTag.$values());
        }
        // tourId is the last field in declaration order and is required, so the map always ends
        // the method with this key set.
        map.put("tourId", this.tourId.$values());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(obj instanceof UseThisTeamClicked)) {
            return false;
        }
        UseThisTeamClicked useThisTeamClicked = (UseThisTeamClicked) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so optional
        // fields that are null on both sides match. The method returns false at the first field
        // that differs.
        if (!Intrinsics.areEqual(this.assistedYouToWin, useThisTeamClicked.assistedYouToWin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, useThisTeamClicked.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favouritedBy, useThisTeamClicked.favouritedBy)) {
            return false;
        }
        // favouritedByYou cannot be null, but it is compared through areEqual like every other
        // field.
        if (!Intrinsics.areEqual(this.favouritedByYou, useThisTeamClicked.favouritedByYou)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterSelection, useThisTeamClicked.filterSelection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formatExpert, useThisTeamClicked.formatExpert)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guruId, useThisTeamClicked.guruId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guruRating, useThisTeamClicked.guruRating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guruSortingRank, useThisTeamClicked.guruSortingRank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guruTeamCount, useThisTeamClicked.guruTeamCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guruTeamId, useThisTeamClicked.guruTeamId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guruTeamType, useThisTeamClicked.guruTeamType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.numberOfPicks, useThisTeamClicked.numberOfPicks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pickedByYou, useThisTeamClicked.pickedByYou)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.premiumFlag, useThisTeamClicked.premiumFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rank, useThisTeamClicked.rank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roundId, useThisTeamClicked.roundId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.savedStrategy, useThisTeamClicked.savedStrategy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, useThisTeamClicked.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, useThisTeamClicked.senderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slot, useThisTeamClicked.slot)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.snapshotId, useThisTeamClicked.snapshotId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sortSelection, useThisTeamClicked.sortSelection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, useThisTeamClicked.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sportsName, useThisTeamClicked.sportsName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tPTeamId, useThisTeamClicked.tPTeamId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teamCardSortingRank, useThisTeamClicked.teamCardSortingRank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teamTag, useThisTeamClicked.teamTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tourId, useThisTeamClicked.tourId)) {
            return false;
        }
        // Reached only when all 29 fields have matched.
        return true;
    }

    @Override
    public int hashCode() {
        Schlick assistedYouToWin = this.assistedYouToWin;
        // Folds the same fields that equals compares, in declaration order, using h = h * 31 +
        // fieldHash, with a null optional field adding 0. For instance, a null assistedYouToWin
        // and a channelUrl hash of 5 give (0 * 31 + 5) * 31 = 155 before favouritedBy is added.
        // Intermediate values wrap on int overflow, which Java defines, so the result stays
        // deterministic.
        int hashCode2 = (assistedYouToWin == null ? 0 : assistedYouToWin.hashCode()) * 31;
        ChannelUrlString channelUrl = this.channelUrl;
        int hashCode3 = (hashCode2 + (channelUrl == null ? 0 : channelUrl.hashCode())) * 31;
        TypedValues$TransitionType favouritedBy = this.favouritedBy;
        // Several fields are folded in one expression, and each still follows the
        // add-then-multiply-by-31 step. The required fields are hashed without a null test.
        int hashCode4 = (((((hashCode3 + (favouritedBy == null ? 0 : favouritedBy.hashCode())) * 31) + this.favouritedByYou.hashCode()) * 31) + this.filterSelection.hashCode()) * 31;
        loge formatExpert = this.formatExpert;
        int hashCode5 = (hashCode4 + (formatExpert == null ? 0 : formatExpert.hashCode())) * 31;
        Utils$DebugHandle guruId = this.guruId;
        int hashCode6 = (hashCode5 + (guruId == null ? 0 : guruId.hashCode())) * 31;
        CLArray guruRating = this.guruRating;
        int hashCode7 = (((((hashCode6 + (guruRating == null ? 0 : guruRating.hashCode())) * 31) + this.guruSortingRank.hashCode()) * 31) + this.guruTeamCount.hashCode()) * 31;
        toFormattedJSON guruTeamId = this.guruTeamId;
        int hashCode8 = (hashCode7 + (guruTeamId == null ? 0 : guruTeamId.hashCode())) * 31;
        setTranslationVelocity guruTeamType = this.guruTeamType;
        int hashCode9 = (hashCode8 + (guruTeamType == null ? 0 : guruTeamType.hashCode())) * 31;
        end numberOfPicks = this.numberOfPicks;
        int hashCode10 = (hashCode9 + (numberOfPicks == null ? 0 : numberOfPicks.hashCode())) * 31;
        leftToRight pickedByYou = this.pickedByYou;
        int hashCode11 = (hashCode10 + (pickedByYou == null ? 0 : pickedByYou.hashCode())) * 31;
        margin premiumFlag = this.premiumFlag;
        int hashCode12 = (hashCode11 + (premiumFlag == null ? 0 : premiumFlag.hashCode())) * 31;
        scaleX rank = this.rank;
        int hashCode13 = (((hashCode12 + (rank == null ? 0 : rank.hashCode())) * 31) + this.roundId.hashCode()) * 31;
        topToBottom savedStrategy = this.savedStrategy;
        int hashCode14 = (hashCode13 + (savedStrategy == null ? 0 : savedStrategy.hashCode())) * 31;
        getErrors selection = this.selection;
        int hashCode15 = (((hashCode14 + (selection == null ? 0 : selection.hashCode())) * 31) + this.senderId.hashCode()) * 31;
        Spread slot = this.slot;
        int hashCode16 = (hashCode15 + (slot == null ? 0 : slot.hashCode())) * 31;
        equalsFixedValue snapshotId = this.snapshotId;
        int hashCode17 = (((((((hashCode16 + (snapshotId == null ? 0 : snapshotId.hashCode())) * 31) + this.sortSelection.hashCode()) * 31) + this.source.hashCode()) * 31) + this.sportsName.hashCode()) * 31;
        Registry tPTeamId = this.tPTeamId;
        int hashCode18 = (((hashCode17 + (tPTeamId == null ? 0 : tPTeamId.hashCode())) * 31) + this.teamCardSortingRank.hashCode()) * 31;
        getLastModified teamTag = this.teamTag;
        // The last term adds tourId's hash with no trailing multiply. teamTag, being optional,
        // contributes 0 when null.
        return ((hashCode18 + (teamTag != null ? teamTag.hashCode() : 0)) * 31) + this.tourId.hashCode();
    }

    @Override
    public String toString() {
        // Lists all 29 fields in declaration order under their underscore-prefixed parameter
        // names. String concatenation prints null fields as "null", so unlike valueOf nothing is
        // left out.
        return "UseThisTeamClicked(_assistedYouToWin=" + this.assistedYouToWin + ", _channelUrl=" + this.channelUrl + ", _favouritedBy=" + this.favouritedBy + ", _favouritedByYou=" + this.favouritedByYou + ", _filterSelection=" + this.filterSelection + ", _formatExpert=" + this.formatExpert + ", _guruId=" + this.guruId + ", _guruRating=" + this.guruRating + ", _guruSortingRank=" + this.guruSortingRank + ", _guruTeamCount=" + this.guruTeamCount + ", _guruTeamId=" + this.guruTeamId + ", _guruTeamType=" + this.guruTeamType + ", _numberOfPicks=" + this.numberOfPicks + ", _pickedByYou=" + this.pickedByYou + ", _premiumFlag=" + this.premiumFlag + ", _rank=" + this.rank + ", _roundId=" + this.roundId + ", _savedStrategy=" + this.savedStrategy + ", _selection=" + this.selection + ", _senderId=" + this.senderId + ", _slot=" + this.slot + ", _snapshotId=" + this.snapshotId + ", _sortSelection=" + this.sortSelection + ", _source=" + this.source + ", _sportsName=" + this.sportsName + ", _tPTeamId=" + this.tPTeamId + ", _teamCardSortingRank=" + this.teamCardSortingRank + ", _teamTag=" + this.teamTag + ", _tourId=" + this.tourId + ')';
    }
}
